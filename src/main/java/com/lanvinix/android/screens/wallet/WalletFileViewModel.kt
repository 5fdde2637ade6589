/*
 * View model for the wallet screens that exposes wallet results as LiveData and remembers whether
 * the user chose to create or import a wallet. Its dependencies are field-injected from the
 * application component in init; if the Application is not an App, the lateinit fields stay unset
 * and any method reading them throws. Creating and loading go through WalletRepository, which
 * posts into the LiveData passed to it, while import copies the picked file on the io scheduler
 * and posts the outcome itself. Wallet files sit in a folder keyed by config.currentUserId.
 */
package com.lanvinix.android.screens.wallet

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.net.Uri

import com.lanvinix.android.App
import com.lanvinix.android.R
import com.lanvinix.android.data.repository.impl.WalletRepository
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.extention.safe
import com.lanvinix.android.model.api.wallet.Wallet
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.model.support.DataResult
import com.lanvinix.android.util.FileUtil

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

import kotlin.Pair

class WalletFileViewModel(val app: Application) : AndroidViewModel(app) {

    enum class WalletState {
        NOT_EXIST, EXIST
    }

    enum class WalletAction {
        CREATE, IMPORT
    }

    /**
     * Private so only setWalletAction changes it; getCurrentWalletAction reads it directly and
     * returns null until an action is set.
     */
    private val walletAction = MutableLiveData<WalletAction>()
    val createWalletResult = MutableLiveData<DataResult<Pair<File,String>>>()
    val importWalletResult = MutableLiveData<DataResult<File>>()
   val walletResult = MutableLiveData<DataResult<Wallet>>()


    init {
        (app as? App)?.applicationComponent?.inject(this)
    }

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var walletRepository: WalletRepository

    fun getUserWallet() {
        walletRepository.getUserWallet(walletResult)
    }

    fun createWithPassword(password: String) {
        // The folder is built from the wallet directory resource plus the current user id, so each
        // user gets a separate folder.
        val path = FileUtil.getFolderFile(app, app.getString(R.string.wallet_dir), config.currentUserId.toString())
        walletRepository.createNewWallet(password, path, createWalletResult)
    }

    @SuppressLint("CheckResult")
    fun import(uri: Uri) {
        // The Disposable is dropped, hence the suppression, and the work runs on the io scheduler,
        // which is why results go out through postValue.
        Observable.just(uri)
                .subscribeOn(schedulerProvider.io())
                .subscribe({

                    val path = FileUtil.getFolderFile(app, app.getString(R.string.wallet_dir), config.currentUserId.toString())

                    // A null file means the copy failed; that case and any exception in the chain
                    // post the same error result.
                    val file = FileUtil.copyFileToFolder(app, uri, path)

                    if( file!= null){
                        importWalletResult.postValue(DataResult.success(file))
                    }else{
                        importWalletResult.postValue(DataResult.error())
                    }
                }, {
                    importWalletResult.postValue(DataResult.error())
                })
    }

    fun deleteWallet() {
        // Does nothing when no wallet path exists for the current user.
        FileUtil.getWalletPath(app, config.currentUserId)?.let {
                    FileUtil.removeFile(it)
                }
    }

    fun isWalletExported() = config.walletExported.safe()

    fun setWalletExported(isExported: Boolean) {
        config.setWalletExported(isExported)
    }

    fun getWalletFile(): File? {
        // Null when no wallet path is found; otherwise a File for that path, which File itself
        // does not check for existence.
        return FileUtil.getWalletPath(app, config.currentUserId)?.let { File(it) }
    }

    fun setWalletAction(action: WalletAction){
        // setValue must run on the main thread, unlike the postValue calls in import.
        walletAction.setValue(action)
    }

    fun getCurrentWalletAction(): WalletAction?{
        return walletAction.value
    }
}
