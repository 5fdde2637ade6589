/*
 * Backs the wallet screen by starting repository loads and exposing their outcomes as LiveData of
 * DataResult. On creation it injects its dependencies, observes walletAddressResult forever and
 * asks the repository to read the address from the current user's wallet file. Each address
 * emission then starts wallet setup and the ETH and berry balance loads. The getters return data
 * only when the matching result reports SUCCESS. So creating a transaction needs a loaded address,
 * and confirming one also needs credentials from unlockWallet.
 */
package com.lanvinix.android.screens.wallet.main

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import com.lanvinix.android.App
import com.lanvinix.android.data.repository.impl.WalletRepository
import com.lanvinix.android.model.api.wallet.CryptoCurrency
import com.lanvinix.android.model.api.wallet.WalletTransaction
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.util.FileUtil
import java.math.BigDecimal
import javax.inject.Inject
import org.web3j.crypto.Credentials

class WalletViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var walletRepository: WalletRepository

    val walletAddressResult: MutableLiveData<DataResult<String>> = MutableLiveData()
    val credentialsResult: MutableLiveData<DataResult<Credentials>> = MutableLiveData()
    val setUpWalletResult: MutableLiveData<DataResult<Any>> = MutableLiveData()

    val ethBalanceResult: MutableLiveData<DataResult<BigDecimal>> = MutableLiveData()
    val berryBalanceResult: MutableLiveData<DataResult<BigDecimal>> = MutableLiveData()

    val transactionResult: MutableLiveData<DataResult<WalletTransaction>> = MutableLiveData()
    val executeTransactionResult: MutableLiveData<DataResult<Any>> = MutableLiveData()

    /**
     * Loads pages of 10 rows and fetches the next page when the user is within 3 items of the
     * loaded edge; with placeholders off, the list only grows as pages arrive.
     */
    private val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPrefetchDistance(3)
        .setPageSize(10)
        .build()

    /**
     * The emitted data may be null, for example on an error result; the helpers then fall back to
     * getWalletAddress, which is also null unless the status is SUCCESS, so nothing is loaded.
     */
    private val walletAddressObserver = Observer<DataResult<String>> {
        setUpUserWallet(it?.data)
        loadEthBalance(it?.data)
        loadBerryBalance(it?.data)
    }

    init {
        (getApplication<Application>() as App).applicationComponent.inject(this)
        // A ViewModel has no lifecycle owner, so observeForever is used here and undone in
        // onCleared.
        walletAddressResult.observeForever(walletAddressObserver)
        // When no wallet path exists for the current user, no address load starts and the observer
        // never runs.
        FileUtil.getWalletPath(getApplication<Application>(), config.currentUserId)?.let {
            walletRepository.getWalletAddress(it, walletAddressResult)
        }
    }

    /**
     * Declared after init on purpose: property initializers and init blocks run in source order,
     * so walletRepository is injected by now; moving this above init would throw
     * UninitializedPropertyAccessException.
     */
    val transactionList: LiveData<PagedList<WalletTransaction>> =
        LivePagedListBuilder(walletRepository.getLocalWalletTransaction(), pagedListConfig).build()

    /**
     * Credentials land in credentialsResult, which confirmLastTransaction reads; without a wallet
     * path, nothing is posted.
     */
    fun unlockWallet(password: String) {
        FileUtil.getWalletPath(getApplication<Application>(), config.currentUserId)?.let {
            walletRepository.unlockWallet(password, it, credentialsResult)
        }
    }

    /**
     * These getters yield null while nothing has been posted yet, and also for any status other
     * than SUCCESS.
     */
    fun getWalletAddress() = when (walletAddressResult.value?.responseStatus) {
        ResponseStatus.SUCCESS -> walletAddressResult.value?.data
        else -> null
    }

    fun getBerryBalance() = when (berryBalanceResult.value?.responseStatus) {
        ResponseStatus.SUCCESS -> berryBalanceResult.value?.data
        else -> null
    }

    fun getEthBalance() = when (ethBalanceResult.value?.responseStatus) {
        ResponseStatus.SUCCESS -> ethBalanceResult.value?.data
        else -> null
    }

    fun getCredentials() = when (credentialsResult.value?.responseStatus) {
        ResponseStatus.SUCCESS -> credentialsResult.value?.data
        else -> null
    }

    fun getLastTransaction() = when (transactionResult.value?.responseStatus) {
        ResponseStatus.SUCCESS -> transactionResult.value?.data
        else -> null
    }

    private fun setUpUserWallet(address: String?) {
        when {
            address == null -> getWalletAddress()?.let {
                walletRepository.setUpUserWallet(it, setUpWalletResult)
            }
            else -> walletRepository.setUpUserWallet(address, setUpWalletResult)
        }
    }


    private fun loadEthBalance(address: String?) {
        when {
            address == null -> getWalletAddress()?.let {
                walletRepository.getEthBalance(it, ethBalanceResult)
            }
            else -> walletRepository.getEthBalance(address, ethBalanceResult)
        }
    }


    private fun loadBerryBalance(address: String?) {
        when {
            address == null -> getWalletAddress()?.let {
                walletRepository.getBerryBalance(it, berryBalanceResult)
            }
            else -> walletRepository.getBerryBalance(address, berryBalanceResult)
        }
    }

    /**
     * Writes to the same transactionResult that createNewTransaction uses, so loading a
     * transaction replaces the one confirmLastTransaction would execute.
     */
    fun loadWalletTransaction(transactionUuid: String) {
        getWalletAddress()?.let {
            walletRepository.getWalletTransaction(it, transactionUuid, transactionResult)
        }
    }

    /**
     * Silently does nothing when the address is not loaded or any nullable argument is null; the
     * created transaction becomes the last transaction.
     */
    fun createNewTransaction(
        to: String?,
        amount: BigDecimal?,
        currency: CryptoCurrency?,
        type: String
    ) {
        val walletAddress = getWalletAddress()
        when {
            walletAddress != null && to != null && amount != null && currency != null -> {
                walletRepository.createWalletTransaction(
                    walletAddress,
                    to,
                    amount,
                    currency,
                    type,
                    transactionResult
                )
            }
        }
    }

    /**
     * Executes only when both a successful transaction result and unlocked credentials exist;
     * otherwise executeTransactionResult is left untouched.
     */
    fun confirmLastTransaction() {
        val lastTransaction = getLastTransaction()
        val credentials = getCredentials()
        when {
            lastTransaction != null && credentials != null -> walletRepository.executeTransaction(
                credentials,
                lastTransaction,
                executeTransactionResult
            )
        }
    }

    fun deleteAllTransactions() {
        walletRepository.deleteAllTransactions()
    }


    fun updateWaitingTransactions() {
        walletRepository.updateWaitingTransactions()
    }

    override fun onCleared() {
        super.onCleared()
        // Without this removal the forever observer would keep firing on address updates after the
        // ViewModel is cleared.
        walletAddressResult.removeObserver(walletAddressObserver)
    }
}
