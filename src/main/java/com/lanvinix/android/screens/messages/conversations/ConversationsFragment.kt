/*
 * Shows the user's conversations in a list and opens a chat when a row is tapped. The view model's
 * conversations LiveData feeds the adapter, while its networkDataResult LiveData drives the two
 * progress bars and the empty-state layout. Reloads start from onResume and from
 * setUserVisibleHint, so the list refreshes both when the fragment resumes while visible and when
 * it becomes visible while already resumed. A banner asking to enable notifications appears only
 * when the system reports them disabled, and either of its buttons hides it.
 */
package com.lanvinix.android.screens.messages.conversations

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.support.constraint.ConstraintLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.safe
import com.lanvinix.android.interfaces.StatusBarHelper
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.BaseFragment
import com.lanvinix.android.screens.messages.chat.ChatActivity
import com.lanvinix.android.util.IntentUtils

class ConversationsFragment : BaseFragment(), StatusBarHelper {
    override val fragmentTag = "ConversationsFragment"

    private val collapsingToolbar: CollapsingToolbarLayout by bind(R.id.collapsing_toolbar_layout)
    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val recyclerView: RecyclerView by bind(R.id.recycler_view)
    private val progress: ProgressBar by bind(R.id.progress)
    private val progressToolbar: ProgressBar by bind(R.id.progress_toolbar)
    private val layoutEmpty: LinearLayout by bind(R.id.layout_empty)
    private val layoutEnableNotifications: ConstraintLayout by bind(R.id.layout_enable_notifications)
    private val btnNotNow: Button by bind(R.id.btn_not_now)
    private val btnTurnNow: Button by bind(R.id.btn_turn_on)

    /**
     * Stays true until the first SUCCESS result arrives; while true, loading shows the full-screen
     * spinner instead of the toolbar one.
     */
    private var isFirstLoad = true

    private val viewModel: ConversationsViewModel by lazy {
        ViewModelProviders.of(this).get(ConversationsViewModel::class.java)
    }
    private val adapter: ConversationAdapter by lazy {
        // A chat opens only when the conversation id is above zero and a partner is present, so a
        // row with id 0 or a null partner does nothing on tap.
        ConversationAdapter {
            val conversationId = it.conversationId.safe()
            val partner = it.partner
            val apartmentAddress = it.apartmentAddress?.shortAddress.safe()

            if (conversationId > 0 && partner != null) {
                startActivity(ChatActivity.createIntent(requireContext(), null, conversationId, partner, apartmentAddress))
            }
        }
    }

    companion object {
        fun newInstance(): BaseFragment {
            return ConversationsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_conversations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.title = resources.getString(R.string.messages_title)
        ResourcesCompat.getFont(requireContext(), R.font.proxima_bold).apply {
            collapsingToolbar.setCollapsedTitleTypeface(this)
            collapsingToolbar.setExpandedTitleTypeface(this)
        }

        // Checked every time the view is created, so the banner comes back on a new view if
        // notifications are still off.
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            layoutEnableNotifications.visibility = GONE
        } else {
            layoutEnableNotifications.visibility = VISIBLE
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        btnNotNow.setOnClickListener {
            layoutEnableNotifications.visibility = GONE
        }

        btnTurnNow.setOnClickListener {
            IntentUtils.openNotificationsSettingsScreen(requireContext())
            // The banner is hidden as soon as settings are opened, without waiting to see whether
            // the user turned notifications on.
            layoutEnableNotifications.visibility = GONE
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not register them twice.
        viewModel.conversations.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        viewModel.networkDataResult.observe(viewLifecycleOwner, Observer {
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> showProgress()

                ResponseStatus.SUCCESS -> {
                    isFirstLoad = false
                    hideProgress()
                    // The empty layout needs both zero items in the response and an empty adapter;
                    // if data or items is null, null == 0 is false and the empty layout is hidden.
                    if (it?.data?.items?.size == 0 && adapter.itemCount == 0) {
                        layoutEmpty.visibility = VISIBLE
                    } else {
                        layoutEmpty.visibility = GONE
                    }
                }

                // On error only the spinners are hidden; the empty layout keeps whatever state it
                // had.
                ResponseStatus.ERROR -> hideProgress()
                else -> {}
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // A refresh on resume passes true, while one triggered by becoming visible passes false;
        // the view model decides what the flag changes.
        if (userVisibleHint) {
            refreshData(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requiring isResumed leaves refreshes before resume to onResume, so a fragment that is
        // not yet resumed does not reload here.
        if (isVisibleToUser && isResumed) {
            refreshData(false)
        }
    }

    /**
     * Conversations and auth data are always refreshed together, in this order.
     */
    private fun refreshData(isFirstLoading: Boolean) {
        viewModel.refreshConversations(isFirstLoading)
        viewModel.refreshAuthData()
    }

    private fun showProgress() {
        if (isFirstLoad) {
            progress.visibility = VISIBLE
        } else {
            progressToolbar.visibility = VISIBLE
        }
    }

    private fun hideProgress() {
        // Both spinners are hidden whichever one was shown, since isFirstLoad may change between
        // LOADING and SUCCESS.
        progress.visibility = GONE
        progressToolbar.visibility = GONE
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getStatusBarColor(): Int {
        return R.color.primary
    }

    override fun isStatusBarIconsWhite(): Boolean {
        return false
    }

}
