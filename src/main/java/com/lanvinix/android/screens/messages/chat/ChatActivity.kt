/*
 * Shows one chat conversation and keeps it refreshed. The conversation comes from the intent
 * extras in one of three ways: it is shown directly, fetched by id, or created for an apartment.
 * onCreate wires up the send button, then either starts loading at once or opens the auth screen.
 * The auth result, handled in onActivityResult, either starts loading or closes the screen. After
 * initData runs, a Timer polls refreshMessages every 3000 ms on its own background thread until
 * onDestroy cancels it. The conversationId field is shared by the poll task, sendMsg and the
 * conversation-creation path, and the results come back through LiveData observers.
 */
package com.lanvinix.android.screens.messages.chat

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.lanvinix.android.R
import com.lanvinix.android.extention.afterTextChanged
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.isNetworkEnable
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.showDefaultErrorSnack
import com.lanvinix.android.extention.showSnackWithRetryAction
import com.lanvinix.android.model.api.general.User
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.auth.AuthActivity
import com.lanvinix.android.widgets.ProgressImage
import java.util.Timer
import java.util.TimerTask

class ChatActivity : AppCompatActivity() {

    private val toolbar: Toolbar by bind(R.id.toolbar_base)
    private val recyclerView: RecyclerView by bind(R.id.recycler_chat_messages)
    private val layoutEmpty: LinearLayout by bind(R.id.layout_empty)
    private val imgAvatar: ProgressImage by bind(R.id.image_avatar)
    internal val editMessage: AppCompatEditText by bind(R.id.edit_message)
    private val btnSend: ImageButton by bind(R.id.btn_send)
    private val progress: ProgressBar by bind(R.id.progress_base)
    private val progressSend: ProgressBar by bind(R.id.progress_send)

    private val viewModel: ChatViewModel by lazy {
        ViewModelProviders.of(this).get(ChatViewModel::class.java)
    }

    /**
     * Filled in by initData from the extras, where 0 means no id was given, or replaced later by
     * the id of a newly created conversation. It is null before initData runs, or when the intent
     * has no extras at all.
     */
    private var conversationId: Long? = null
    private var adapter: MessagesAdapter? = null
    private val timer = Timer()
    /**
     * Runs on the Timer thread, not the main thread. It skips polling while no usable id is known,
     * for example while createConversation has not returned yet.
     */
    private val task = object : TimerTask() {
        override fun run() {
            conversationId?.let {
                if (it != 0L) {
                    viewModel.refreshMessages(conversationId.safe())
                }
            }
        }
    }

    companion object {

        private const val EXTRA_APARTMENT_ID = "com.lanvinix.android.extras.APARTMENT_ID"
        private const val EXTRA_CONVERSATION_ID = "com.lanvinix.android.extras.CONVERSATION_ID"
        private const val EXTRA_PARTNER = "com.lanvinix.android.extras.PARTNER"
        private const val EXTRA_ADDRESS = "com.lanvinix.android.extras.ADDRESS"

        /**
         * Every argument is optional. initData reads a missing or zero id as not supplied and
         * picks its loading path from whichever values are present.
         */
        fun createIntent(context: Context,
                         apartmentId: Long? = null,
                         conversationId: Long? = null,
                         partner: User? = null,
                         address: String? = null): Intent {

            return Intent(context, ChatActivity::class.java)
                    .putExtra(EXTRA_APARTMENT_ID, apartmentId)
                    .putExtra(EXTRA_CONVERSATION_ID, conversationId)
                    .putExtra(EXTRA_PARTNER, partner)
                    .putExtra(EXTRA_ADDRESS, address)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Sets the button state for the current text once. After that, the afterTextChanged
        // listener below keeps it in sync.
        btnSend.isEnabled = !editMessage.text.isNullOrBlank().safe()
        btnSend.setOnClickListener { sendMsg() }

        editMessage.afterTextChanged { btnSend.isEnabled = !it.isBlank() }

        // All loading, including the poll timer, waits until the user is logged in.
        if (viewModel.config.isLogged) {
            initData()
        } else {
            // request code of the auth screen
            startActivityForResult(AuthActivity.createIntent(this), AuthActivity.AUTH_REQUEST_CODE)
        }
    }

    override fun onPause() {
        super.onPause()
        // Sends the read ids collected by the adapter each time the screen pauses. Nothing is sent
        // if initMessagesRecycler has not created an adapter yet.
        adapter?.getReadedIds()?.let {
            viewModel.changeToReaded(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling and discards the scheduled task. A cancelled Timer cannot accept new
        // tasks.
        timer.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AuthActivity.AUTH_REQUEST_CODE) {
            // Any result from the auth screen other than RESULT_OK leaves the chat through
            // onBackPressed.
            if (resultCode == Activity.RESULT_OK) {
                initData()
            } else {
                onBackPressed()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initData() {
        // getLong returns the 0 default when a key is absent, so 0 stands for "not given". The
        // whole expression is null only when the intent has no extras.
        val apartmentId = intent?.extras?.getLong(EXTRA_APARTMENT_ID, 0L)
        conversationId = intent?.extras?.getLong(EXTRA_CONVERSATION_ID, 0L)
        val partner = intent?.extras?.getParcelable<User>(EXTRA_PARTNER)
        val address = intent?.extras?.getString(EXTRA_ADDRESS, null)

        // There are three cases. With a partner and an id, the screen shows the conversation
        // without fetching it. With only an id, it fetches the conversation to learn the partner.
        // With only an apartment, it creates a conversation first. For example, apartmentId 5 and
        // conversationId 0 lead to createConversation(5, partner?.id). If none of these match, the
        // observers and the timer below are still set up.
        if (partner != null && conversationId != null && conversationId != 0L) {
            initMessagesRecycler(conversationId.safe(), partner)
            showPartner(partner)
            address?.let {
                showAddress(it)
            }
        } else if (conversationId != null && conversationId != 0L) {
            loadConversation(conversationId.safe())
        } else if (apartmentId != null && apartmentId != 0L) {
            createConversation(apartmentId, partner?.id)
        }

        viewModel.firstLoadStatus.observe(this, Observer {
            if (it == ResponseStatus.LOADING) showProgress()
            else hideProgress()
        })

        viewModel.sendMsgResult.observe(this, Observer {
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> showSendProgress()
                ResponseStatus.SUCCESS -> {
                    editMessage.setText(null)
                    hideSendProgress()
                }
                ResponseStatus.ERROR -> {
                    hideSendProgress()

                    // The message depends on connectivity: a generic error when the network is up,
                    // otherwise a no-internet message. The retry action calls sendMsg again with
                    // whatever text the field holds then.
                    val msg = if (this.isNetworkEnable()) {
                        R.string.err_msg_something_wrong
                    } else {
                        R.string.err_msg_no_internet
                    }

                    showSnackWithRetryAction(msg) { sendMsg() }
                }
                else -> {}
            }
        })

        viewModel.shouldScrollToBottom.observe(this, Observer {
            // Position 0 is the bottom of the list because initMessagesRecycler reverses the
            // layout.
            recyclerView.scrollToPosition(0)
        })

        // The first poll runs immediately (delay 0). Because the rate is fixed, a late run is
        // followed by catch-up runs rather than a shifted schedule.
        timer.scheduleAtFixedRate(task, 0, 3000)
    }

    private fun createConversation(apartmentId: Long, landlordId: Long?) {
        viewModel.createConversationResult.observe(this, Observer {
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> showProgress()
                ResponseStatus.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        // Saving the new id lets the poll task and sendMsg use it.
                        // loadConversation then fetches the partner and the address.
                        conversationId = it
                        loadConversation(it)
                    }
                }
                ResponseStatus.ERROR -> {
                    hideProgress()
                    showDefaultErrorSnack()
                }
                else -> {}
            }
        })

        viewModel.createConversation(apartmentId, landlordId)
    }

    private fun loadConversation(conversationId: Long) {
        viewModel.conversation.observe(this, Observer {
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> showProgress()
                ResponseStatus.SUCCESS -> {
                    hideProgress()
                    val id = it.data?.conversationId
                    val partner = it.data?.partner

                    if (id != null && partner != null) {
                        initMessagesRecycler(id, partner)
                        showPartner(partner)
                        // The empty placeholder is shown only when the conversation has no last
                        // message. The messages observer hides it once any messages arrive.
                        layoutEmpty.visibility = if (it.data?.lastMessage == null) View.VISIBLE else View.GONE
                    }

                    // The address is shown even when the id or partner is missing, as long as a
                    // short address exists.
                    it.data?.apartmentAddress?.shortAddress?.let {
                        showAddress(it)
                    }
                }
                ResponseStatus.ERROR -> {
                    hideProgress()
                    showDefaultErrorSnack()
                }
                else -> {}
            }
        })

        viewModel.getConversation(conversationId)
    }

    internal fun sendMsg() {
        val body = editMessage.text.toString()
        // Blank text is checked here as well because the retry snack calls this method directly,
        // without going through the disabled button. Nothing is sent while conversationId is null.
        if (body.isBlank()) return

        conversationId?.let {
            viewModel.sendMsg(it, body)
        }
    }

    private fun initMessagesRecycler(conversationId: Long, landlord: User) {
        // The view model receives this conversation id before the messages observer below is
        // attached.
        viewModel.initMessages(conversationId)

        adapter = MessagesAdapter(landlord)

        val mLayoutManager = LinearLayoutManager(this)
        // With reverseLayout, item 0 sits at the bottom next to the input field, and later items
        // stack upward.
        mLayoutManager.reverseLayout = true

        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = adapter

        viewModel.messages.observe(this, Observer {
            // A null or empty list leaves the placeholder as it is. This observer only ever hides
            // the placeholder and never shows it.
            if (it?.size.safe() > 0) {
                layoutEmpty.visibility = View.GONE
            }
            adapter?.submitList(it)
        })
    }

    private fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        progress.visibility = View.GONE
    }

    /**
     * Replaces the send button with a spinner while a send is in flight, so the button cannot be
     * tapped again until hideSendProgress runs.
     */
    internal fun showSendProgress() {
        btnSend.visibility = View.GONE
        progressSend.visibility = View.VISIBLE
    }

    internal fun hideSendProgress() {
        btnSend.visibility = View.VISIBLE
        progressSend.visibility = View.GONE
    }

    private fun showPartner(partner: User) {
        // The title is built from the partner's first and last name through a formatted string
        // resource.
        title = getString(R.string.general_full_name, partner.nameFirst, partner.nameLast)

        val avatar = partner.profilePictureThumbs?.userSmall
        // A null or empty URL falls back to the placeholder drawable. Otherwise the small
        // thumbnail URL is loaded with a circle crop and with thumbEnabled set to false.
        if (avatar != null && avatar.isNotEmpty()) {
            imgAvatar.setImageUrl(avatar, thumbEnabled = false, transformation = ProgressImage.Transformation.CIRCLE_CROP)
        } else {
            imgAvatar.setImageResource(R.drawable.ic_user_placeholder)
        }
    }

    private fun showAddress(address: String) {
        // The address appears as the toolbar subtitle under the partner's name.
        toolbar.subtitle = address
    }
}
