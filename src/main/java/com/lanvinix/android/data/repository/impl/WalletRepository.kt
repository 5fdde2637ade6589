/*
 * Handles wallet work against an Ethereum node through Web3j, a backend service and a local
 * transaction table, and reports most outcomes into a caller's MutableLiveData as loading, then
 * success or error. Keystore methods create, read and decrypt wallet files, and balance methods
 * query the node. Transactions move in order: createWalletTransaction or getWalletTransaction
 * prepares a WalletTransaction with gas figures, executeTransaction signs and sends it with a
 * fresh nonce and stores its hash, and updateWaitingTransactions later sets SUCCESS or FAILED from
 * receipts. Network and file work runs on the io scheduler, and results are published with
 * postValue from background threads or by setting value after switching to the ui scheduler.
 */
package com.lanvinix.android.data.repository.impl

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import com.lanvinix.android.data.local.db.dao.WalletTransactionDao
import com.lanvinix.android.data.network.LanvinixService
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.extention.setupAsAny
import com.lanvinix.android.extention.setupResponse
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.api.wallet.CryptoCurrency
import com.lanvinix.android.model.api.wallet.TransactionSource
import com.lanvinix.android.model.api.wallet.TransactionStatus
import com.lanvinix.android.model.api.wallet.Wallet
import com.lanvinix.android.model.api.wallet.WalletTransaction
import com.lanvinix.android.model.support.DataResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.charset.Charset
import org.json.JSONObject
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.crypto.WalletUtils
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthEstimateGas
import org.web3j.protocol.core.methods.response.EthGasPrice
import org.web3j.protocol.core.methods.response.EthGetTransactionCount
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt
import org.web3j.utils.Numeric
import timber.log.Timber

/**
 * Methods that write result.value rather than postValue also write the first loading state
 * synchronously, so they must be called on the main thread, as LiveData requires for setValue.
 * Non-Ethereum transfers built here and the token balance query all target one fixed contract
 * address.
 */
class WalletRepository(
    private val lanvinixService: LanvinixService,
    private val walletTransactionDao: WalletTransactionDao,
    private val web3j: Web3j,
    private val schedulerProvider: SchedulerProvider
) {

    companion object {
        /**
         * Gas limit that createWalletTransaction uses when the node's estimate reply has no
         * result, instead of reading amountUsed.
         */
        private const val BERRY_ESTIMATE_GAS = 37271L
    }

    /**
     * observeOn moves the success callback onto the io scheduler, so key generation runs off the
     * caller's thread and results must be posted with postValue. generateBip39Wallet writes the
     * encrypted key file into filesDir, and only its file name is used here, so the mnemonic it
     * returns is not passed on. The result pairs that file with the password.
     */
    @SuppressLint("CheckResult")
    fun createNewWallet(password: String, filesDir: File, result: MutableLiveData<DataResult<Pair<File, String>>>) {
        result.postValue(DataResult.loading())
        Single.just(password)
                .observeOn(schedulerProvider.io())
                .subscribe({

                    val wallet = WalletUtils.generateBip39Wallet(password, filesDir)
                    val file = File(filesDir.absolutePath + File.separator + wallet.filename)
                    result.postValue(DataResult.success(Pair(file, password)))
                }, { result.postValue(DataResult.error(it)) })
    }

    /**
     * Reads the whole key file, parses it as JSON and takes its "address" field. A missing 0x
     * prefix is added, so "ab12" becomes "0xab12". A missing file, malformed JSON or absent field
     * fails the chain and reaches the error callback.
     */
    @SuppressLint("CheckResult")
    fun getWalletAddress(keyPath: String, result: MutableLiveData<DataResult<String>>) {
        result.postValue(DataResult.loading())

        Single.just(keyPath)
                .subscribeOn(schedulerProvider.io())
                .map {
                    val file = File(it)
                    val stream = FileInputStream(file)
                    val array = ByteArray(stream.available())
                    stream.read(array)
                    stream.close()

                    kotlin.text.String(array, Charset.defaultCharset())
                }
                .map { JSONObject(it).getString("address") }
                .map { if (!it.startsWith("0x")) "0x$it" else it }
                .observeOn(schedulerProvider.ui())
                .subscribe({ result.postValue(DataResult.success(it)) },
                        { result.postValue(DataResult.error(it)) })
    }

    /**
     * Decrypts the keystore at keyPath with the password on the io thread. A wrong password or
     * unreadable file makes loadCredentials throw inside map, which becomes DataResult.error. The
     * Credentials hold the key that executeTransaction signs with.
     */
    @SuppressLint("CheckResult")
    fun unlockWallet(password: String,
                     keyPath: String,
                     result: MutableLiveData<DataResult<Credentials>>) {
        result.postValue(DataResult.loading())
        Single.just(password)
                .observeOn(schedulerProvider.io())
                .map { WalletUtils.loadCredentials(password, keyPath) }
                .subscribe(
                        { result.postValue(DataResult.success(it)) },
                        { result.postValue(DataResult.error(it)) })
    }

    /**
     * The service call runs on io, and the body of its response is set as the value on the ui
     * scheduler.
     */
    @SuppressLint("CheckResult")
    fun getUserWallet(result: MutableLiveData<DataResult<Wallet>>) {
        result.value = DataResult.loading()

        lanvinixService
                .getUserWallet()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    result.value = DataResult.success(it.body)
                }, {
                    result.value = DataResult.error(it)
                })
    }

    /**
     * Registers the address with the backend. setupAsAny is given the scheduler provider, and both
     * outcomes are logged with the address.
     */
    @SuppressLint("CheckResult")
    fun setUpUserWallet(address: String, result: MutableLiveData<DataResult<Any>>) {
        result.value = DataResult.loading()

        lanvinixService.setUpUserWallet(address)
                .setupAsAny(schedulerProvider)
                .subscribe({
                    result.value = DataResult.success(it)
                    Timber.d("Set up wallet with address = $address")
                }, {
                    result.value = DataResult.error(it)
                    Timber.e("Failed to set up wallet with address = $address")
                })
    }

    /**
     * Prepares a transfer but does not send it. zip waits for both the nonce and the gas price,
     * and the Transaction built from them exists only so the node can estimate gas. The nonce
     * fetched here serves only that estimate, because executeTransaction fetches a fresh one when
     * it signs.
     */
    @SuppressLint("CheckResult")
    fun createWalletTransaction(from: String,
                                to: String,
                                amount: BigDecimal,
                                currency: CryptoCurrency,
                                type: String,
                                result: MutableLiveData<DataResult<WalletTransaction>>) {

        result.value = DataResult.loading()

        Flowable
                .zip(getNonce(from), getGasPrice(), BiFunction<EthGetTransactionCount, EthGasPrice, Transaction> { nonce, gasPrice ->
                    if (currency == CryptoCurrency.ETHEREUM) {
                        return@BiFunction Transaction.createEtherTransaction(
                                from,
                                nonce.transactionCount,
                                gasPrice.gasPrice,
                                null,
                                to,
                                amount.toBigInteger())
                    } else {
                        // A token transfer goes to the contract with zero ether value, and the
                        // recipient and amount travel inside the encoded transfer call.
                        val data = encodeTransferData(to, amount.toBigInteger())
                        return@BiFunction Transaction(
                                from,
                                nonce.transactionCount,
                                gasPrice.gasPrice,
                                null,
                                "0x6aeb95f06cda84ca345c2de0f3b7f96923a44f4c",
                                BigInteger.ZERO,
                                data)
                    }
                })
                .flatMap { transaction ->
                    getEstimateGas(transaction).flatMap { Flowable.just(Pair(transaction, it)) }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val (transaction, estimateGas) = it
                    val timestamp = System.currentTimeMillis()
                    // The millisecond timestamp serves both as the string in the first field and
                    // as the two time fields. If the estimate reply has no result, as with an
                    // error reply, BERRY_ESTIMATE_GAS is used. The gas price is held as a hex
                    // quantity string, so "0x4a817c800" is stripped and parsed base 16 to
                    // 20000000000. The amount is kept as a decimal string, which
                    // createTransferRawTransaction parses back with BigInteger.
                    val walletTransaction = WalletTransaction(
                            timestamp.toString(),
                            type,
                            type,
                            if (estimateGas.result == null) BERRY_ESTIMATE_GAS else estimateGas.amountUsed.toLong(),
                            transaction.gasPrice.replace("0x", "").toLong(16),
                            transaction.to,
                            transaction.data,
                            null,
                            timestamp,
                            timestamp,
                            amount.toBigInteger().toString(),
                            currency,
                            TransactionStatus.WAITING,
                            TransactionSource.FROM_WALLET)

                    result.value = DataResult.success(walletTransaction)
                }, {
                    result.value = DataResult.error(it)
                })
    }

    /**
     * Paged view over all locally stored transactions, handed straight to Paging. The DAO query
     * decides which rows are returned and in what order.
     */
    fun getLocalWalletTransaction(): DataSource.Factory<Int, WalletTransaction> = walletTransactionDao.getAllTransactions()

    /**
     * Clears the local table on the io scheduler without reporting back to any caller.
     */
    fun deleteAllTransactions() {
        Single.fromCallable { walletTransactionDao.deleteAll() }
                .observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .subscribe()
    }

    /**
     * For each transaction returned by getPendingTransactions, the node is asked for a receipt. A
     * receipt's status is hex, so "0x1" parses to 1 and gives SUCCESS, and "0x0" gives FAILED; the
     * row is then rewritten. A row with no receipt yet is left unchanged, so a later call checks
     * it again. Errors are only logged.
     */
    @SuppressLint("CheckResult")
    fun updateWaitingTransactions() {
        walletTransactionDao
                .getPendingTransactions()
                .flatMapIterable { it }
                .filter { it.tx != null }
                .flatMap { walletTransaction ->
                    getTransactionReceipt(walletTransaction.tx!!).flatMap { Flowable.just(Pair(walletTransaction, it)) }
                }
                .map {
                    val walletTransaction = it.first
                    val transactionReceipt = it.second.transactionReceipt

                    if (transactionReceipt.isPresent) {
                        val result = it.second.result
                        walletTransaction.status = if (result.status.replace("0x", "").toLong(16) == 1L)
                            TransactionStatus.SUCCESS else TransactionStatus.FAILED
                        walletTransactionDao.insertOrReplace(walletTransaction)
                    }
                    it
                }
                .observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .subscribe({}, { Timber.e(it, "Failed to update waiting transactions") })
    }

    /**
     * Loads a transaction prepared by the server and makes it ready to send. zip waits for the
     * nonce, the server record and the current gas price. It then overwrites the record's gas
     * price with the network price and marks the record FROM_SERVER, so that executeTransaction
     * takes its server branch. A Transaction to the record's to address, carrying its input and no
     * value, is then estimated, and that estimate becomes the record's gas.
     */
    @SuppressLint("CheckResult")
    fun getWalletTransaction(from: String,
                             transactionUuid: String,
                             result: MutableLiveData<DataResult<WalletTransaction>>) {

        result.value = DataResult.loading()

        Flowable
                .zip(
                        getNonce(from),
                        lanvinixService.getWalletTransaction(transactionUuid).toFlowable(),
                        getGasPrice(),
                        Function3<EthGetTransactionCount, Response<WalletTransaction>, EthGasPrice, Pair<Transaction, WalletTransaction>> { nonce, response, gasPrice ->
                            val wt = response.body
                            wt.gasPrice = gasPrice.gasPrice.toLong()
                            wt.source = TransactionSource.FROM_SERVER

                            Pair(Transaction(
                                    from,
                                    nonce.transactionCount,
                                    gasPrice.gasPrice,
                                    null,
                                    wt.to,
                                    null,
                                    wt.input), wt)
                        }
                )
                .flatMap { transactionWalletTransactionPair ->
                    getEstimateGas(transactionWalletTransactionPair.first).flatMap {
                        Flowable.just(
                                Pair(
                                        transactionWalletTransactionPair.second,
                                        it
                                )
                        )
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val (walletTransaction, estimateGas) = it
                    walletTransaction.gas = estimateGas.amountUsed.toLong()
                    result.value = DataResult.success(walletTransaction)
                }, {
                    result.value = DataResult.error(it)
                })
    }

    /**
     * Returns one page of the server's transaction list, passed through setupResponse with the
     * scheduler provider.
     */
    fun getWalletSuccessTransactionList(page: Int): Single<PaginatedItems<WalletTransaction>> {
        val statuses = arrayOf("waiting", "pending")
        return lanvinixService.getWalletTransactionList(page)
                .setupResponse(schedulerProvider)
    }

    /**
     * Reads the balance at the latest block and wraps the raw integer from the node in BigDecimal,
     * with no unit conversion.
     */
    @SuppressLint("CheckResult")
    fun getEthBalance(address: String, result: MutableLiveData<DataResult<BigDecimal>>) {
        result.value = DataResult.loading()

        web3j.ethGetBalance(address, DefaultBlockParameterName.LATEST)
                .flowable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val balance = it.balance
                    result.value = DataResult.success(BigDecimal(balance))
                }, {
                    result.value = DataResult.error(it)
                    Timber.e(it, "Failed to get EthBalance")
                })
    }

    /**
     * Reads a token balance with an eth_call of balanceOf(address) on the fixed contract, sent
     * from the same address at the latest block. The return data must decode to exactly one
     * Uint256; anything else throws and reaches the error callback.
     */
    @SuppressLint("CheckResult")
    fun getBerryBalance(address: String, result: MutableLiveData<DataResult<BigDecimal>>) {
        result.value = DataResult.loading()

        val function = org.web3j.abi.datatypes.Function(
                "balanceOf",
                listOf(Address(address)),
                listOf<TypeReference<*>>(object : TypeReference<Uint256>() {

                }))

        val transaction = Transaction.createEthCallTransaction(address, "0x6aeb95f06cda84ca345c2de0f3b7f96923a44f4c", FunctionEncoder.encode(function))

        web3j.ethCall(transaction, DefaultBlockParameterName.LATEST)
                .flowable()
                .flatMap {
                    val decoded = FunctionReturnDecoder.decode(it.value, function.outputParameters)

                    if (decoded.size != 1) {
                        throw IllegalStateException("Can't get balance")
                    }
                    return@flatMap Flowable.just(BigDecimal((decoded[0] as Uint256).value))
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    result.value = DataResult.success(it)
                }, {
                    result.value = DataResult.error(it)
                    Timber.e(it, "Failed to get BerryBalance")
                })
    }

    /**
     * Emit
     * DataResult.success(ApiResponse)
     */
    @SuppressLint("CheckResult")
    fun executeTransaction(credentials: Credentials,
                           walletTransaction: WalletTransaction,
                           result: MutableLiveData<DataResult<Any>>) {

        result.value = DataResult.loading()

        // A fresh nonce is taken here at signing time; the nonce fetched while the transaction was
        // prepared is not reused.
        val from = credentials.address
        getNonce(from)
                .map {
                    // A server-prepared transaction sends zero ether, with the server's input, to
                    // the server's to address. A locally prepared one is rebuilt from its stored
                    // fields. A null gas price or gas is passed on as null.
                    val rawTransaction: RawTransaction = if (walletTransaction.source == TransactionSource.FROM_SERVER) {
                        RawTransaction.createTransaction(
                                it.transactionCount,
                                walletTransaction.gasPrice?.let { BigInteger.valueOf(it) },
                                walletTransaction.gas?.let { BigInteger.valueOf(it) },
                                walletTransaction.to,
                                BigInteger.ZERO,
                                walletTransaction.input
                        )
                    } else {
                        createTransferRawTransaction(it.transactionCount, walletTransaction)
                    }

                    // The raw transaction is signed with the key in credentials and the bytes are
                    // hex-encoded, the form eth_sendRawTransaction takes.
                    Numeric.toHexString(TransactionEncoder
                            .signMessage(rawTransaction, credentials))
                }
                .flatMap {
                    web3j.ethSendRawTransaction(it)
                            .flowable()
                }
                .flatMap {
                    val txHash = it.transactionHash
                    // When the node accepts, the row is saved with its hash, update time and
                    // PENDING status before any server call. updateWaitingTransactions can
                    // therefore look up its receipt even if the later server call fails.
                    if (txHash != null) {
                        walletTransaction.tx = txHash
                        walletTransaction.updatedAt = System.currentTimeMillis()
                        walletTransaction.status = TransactionStatus.PENDING
                        walletTransactionDao.insertOrReplace(walletTransaction)

                    } else if (it.error != null) {
                        // A node error reply becomes an exception carrying its message, which ends
                        // in DataResult.error.
                        throw IllegalArgumentException(it.error.message)
                    }

                    // A server-prepared transaction reports its hash to the server under its uuid,
                    // and that response becomes the result. A local one wraps the hash in a
                    // Response built here.
                    return@flatMap if (walletTransaction.source == TransactionSource.FROM_SERVER) {
                        lanvinixService.sendTransactionHash(walletTransaction.uuid, txHash!!)
                                .toFlowable(BackpressureStrategy.MISSING)
                    } else {
                        Flowable.just(Response(txHash, null))
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    result.value = DataResult.success(it)
                }, {
                    result.value = DataResult.error(it)
                    Timber.e(it, "Failed to execute transaction")
                })
    }

    /**
     * Encodes a call of transfer(address, uint256) as hex data for the token contract. Only the
     * name and inputs enter the encoding; the Uint256 output type does not. A null recipient gives
     * null data.
     */
    private fun encodeTransferData(toAddress: String?, sum: BigInteger): String? {
        if (toAddress == null) return null

        val function = org.web3j.abi.datatypes.Function(
                "transfer",
                listOf(
                        Address(toAddress),
                        Uint256(sum)
                ),
                listOf<TypeReference<*>>(object : TypeReference<Uint256>() {}))

        return FunctionEncoder.encode(function)
    }

    /**
     * Rebuilds a locally prepared transaction for signing. For Ethereum, the amount is parsed back
     * from its decimal string and sent to the to address. Any other currency goes to the fixed
     * contract with zero value and the stored input, so the recipient and amount come from that
     * encoded data rather than from the to and amount fields.
     */
    private fun createTransferRawTransaction(nonce: BigInteger, walletTransaction: WalletTransaction): RawTransaction {

        return if (walletTransaction.currency == CryptoCurrency.ETHEREUM) {
            return RawTransaction.createEtherTransaction(
                    nonce,
                    walletTransaction.gasPrice?.let { BigInteger.valueOf(it) },
                    walletTransaction.gas?.let { BigInteger.valueOf(it) },
                    walletTransaction.to,
                    walletTransaction.amount?.let { BigInteger(it) }
            )
        } else {
            RawTransaction.createTransaction(
                    nonce,
                    walletTransaction.gasPrice?.let { BigInteger.valueOf(it) },
                    walletTransaction.gas?.let { BigInteger.valueOf(it) },
                    "0x6aeb95f06cda84ca345c2de0f3b7f96923a44f4c",
                    BigInteger.ZERO,
                    walletTransaction.input)
        }
    }

    /**
     * The count is taken at the pending block, so transactions still waiting in the pool are
     * included in the nonce.
     */
    private fun getNonce(address: String): Flowable<EthGetTransactionCount> =
            web3j.ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)
                    .flowable()

    /**
     * Each helper here wraps one JSON-RPC request. The request is sent when the Flowable is
     * subscribed, on whatever scheduler the caller's subscribeOn sets.
     */
    private fun getEstimateGas(transaction: Transaction): Flowable<EthEstimateGas> =
            web3j.ethEstimateGas(transaction).flowable()

    /**
     * Returns the node's current gas price suggestion, which both preparation methods use in place
     * of any stored price.
     */
    private fun getGasPrice(): Flowable<EthGasPrice> =
            web3j.ethGasPrice().flowable()

    /**
     * The receipt is absent until the transaction is mined, which updateWaitingTransactions checks
     * through transactionReceipt.isPresent.
     */
    private fun getTransactionReceipt(hash: String): Flowable<EthGetTransactionReceipt> =
            web3j.ethGetTransactionReceipt(hash).flowable()
}
