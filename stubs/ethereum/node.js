// The app's Ethereum node on loopback, for the tests and ./start: the served ganache (an Ethereum node in
// Node.js) with ten funded test accounts (its deterministic ones, 1000 ETH each, unlocked for
// eth_sendTransaction), and the BERRY token (Berry.sol, compiled here with the served solc) placed at the
// address the app names, with 1,000,000 BERRY on account 0. Ganache takes the app's legacy transactions
// without a chain id (v = 27/28) as it is; new transactions are mined at once (miner_stop / miner_start
// hold them pending).
// Usage: node stubs/ethereum/node.js [port, default 8545; 0 picks a free one] [--exit-with-stdin]
// Prints "Ethereum node on http://127.0.0.1:<port>" when it is ready.
"use strict";
const fs = require("fs");
const path = require("path");
const ganache = require("ganache");
const solc = require("solc");

const BERRY = "0x6aeb95f06cda84ca345c2de0f3b7f96923a44f4c";
const BERRY_ON_ACCOUNT_0 = 1000000n * 10n ** 14n;

function compileBerry() {
    const input = {
        language: "Solidity",
        sources: {"Berry.sol": {content: fs.readFileSync(path.join(__dirname, "Berry.sol"), "utf8")}},
        settings: {evmVersion: "shanghai", outputSelection: {"*": {"*": ["evm.deployedBytecode.object"]}}}
    };
    const output = JSON.parse(solc.compile(JSON.stringify(input)));
    const errors = (output.errors || []).filter(e => e.severity === "error");
    if (errors.length) throw new Error(errors.map(e => e.formattedMessage).join("\n"));
    return "0x" + output.contracts["Berry.sol"].Berry.evm.deployedBytecode.object;
}

function word(hex) {
    return hex.replace(/^0x/, "").padStart(64, "0");
}

async function main() {
    const port = Number(process.argv[2] || 8545);
    const server = ganache.server({
        logging: {quiet: true},
        wallet: {deterministic: true, totalAccounts: 10, defaultBalance: 1000}
    });
    await new Promise((resolve, reject) => server.listen(port, "127.0.0.1", err => err ? reject(err) : resolve()));
    const node = server.provider;
    const accounts = await node.request({method: "eth_accounts", params: []});

    await node.request({method: "evm_setAccountCode", params: [BERRY, compileBerry()]});
    // balanceOf is the mapping in slot 0: a holder's balance lives at keccak256(holder . 0).
    const slot = await node.request({method: "web3_sha3", params: ["0x" + word(accounts[0]) + word("0")]});
    await node.request({method: "evm_setAccountStorageAt", params: [BERRY, slot, "0x" + word(BERRY_ON_ACCOUNT_0.toString(16))]});

    if (process.argv.includes("--exit-with-stdin")) {
        process.stdin.on("end", () => process.exit(0));
        process.stdin.resume();
    }
    console.log("Ethereum node on http://127.0.0.1:" + server.address().port);
    console.log("Accounts (1000 ETH each; account 0 holds 1,000,000 BERRY): " + accounts.join(" "));
}

main().catch(err => {
    console.error(err);
    process.exit(1);
});
