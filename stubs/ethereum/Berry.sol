// SPDX-License-Identifier: MIT
// Stand-in for the BERRY token contract the app's wallet calls at 0x6aeb95f06cda84ca345c2de0f3b7f96923a44f4c:
// a small ERC-20 with the two members the app uses, balanceOf (eth_call) and transfer (signed transactions).
// Amounts are raw units; the app shows them divided by 10^14.
pragma solidity ^0.8.0;

contract Berry {
    // Slot 0: node.js places the starting balances at keccak256(holder . 0).
    mapping(address => uint256) public balanceOf;

    event Transfer(address indexed from, address indexed to, uint256 value);

    function transfer(address to, uint256 value) external returns (bool) {
        require(balanceOf[msg.sender] >= value, "BERRY: transfer amount exceeds balance");
        balanceOf[msg.sender] -= value;
        balanceOf[to] += value;
        emit Transfer(msg.sender, to, value);
        return true;
    }
}
