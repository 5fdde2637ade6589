/*
 * Shows an offer form with rent and deposit inputs, plus a paged list of competitor offers below
 * them. The fragment reads its settings from the bundle that newInstance builds. It passes the
 * asking and minimum prices to an ApplyOfferViewModel scoped to the activity, then binds the
 * layout to that view model. LiveData from the view model drives the rest: the list state switches
 * which views are visible, error text opens a dialog, and a non-null apartmentApply sends the host
 * ApplyNavigation to step two. Whether an apply id was passed decides how the submit button
 * behaves.
 */
package com.lanvinix.android.screens.apply.offer

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.lanvinix.android.R
import com.lanvinix.android.databinding.FragmentApplyOfferBinding
import com.lanvinix.android.extention.get
import com.lanvinix.android.extention.showSnackWithRetryAction
import com.lanvinix.android.model.support.ListLoadingState
import com.lanvinix.android.screens.apply.ApplyNavigation
import com.lanvinix.android.screens.apply.offer.competitor.CompetitorListAdapter
import com.lanvinix.android.screens.apply.view.ApplyBetView
import com.lanvinix.android.util.DialogUtil
import com.lanvinix.android.widgets.ProgressButton

/**
 * Fragment arguments come only from newInstance. The companion's key constants are private, so no
 * other code can fill the bundle correctly.
 */
class ApplyOfferFragment : Fragment() {

  /**
   * Assigned in onCreateView, so onViewCreated and the state helpers can rely on it being set.
   */
  private lateinit var binding : FragmentApplyOfferBinding
  private lateinit var viewModel: ApplyOfferViewModel
  private lateinit var activityNavigation: ApplyNavigation

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // A missing bundle gives id 0; currency stays null unless newInstance stored one.
    val id = arguments?.getLong(ARGUMENT_ID) ?: 0
    val currency = arguments?.getString(ARGUMENT_CURRENCY)

    val factory = ApplyOfferViewModelFactory(
      requireActivity().application,
      id,
      currency
    )
    // Scoping the provider to the activity keeps the same view model across fragment recreation,
    // so its loaded data survives while the view is rebuilt.
    val vmProvider = ViewModelProviders.of(requireActivity(), factory)
    viewModel = vmProvider.get(ApplyOfferViewModel::class.java, id)

    if (activity is ApplyNavigation) {
      activityNavigation = activity as ApplyNavigation
    }

    binding = FragmentApplyOfferBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val parent = activity as ApplyNavigation
    val applyId = arguments?.getLong(ARGUMENT_APPLY_ID, 0)
    val askingPrice = arguments?.getInt(ARGUMENT_ASKING_PRICE)
    val askingDeposit = arguments?.getInt(ARGUMENT_ASKING_DEPOSIT)
    val yourRentPrice = arguments?.getInt(ARGUMENT_YOUR_RENT_PRICE)
    val yourDepositPrice = arguments?.getInt(ARGUMENT_YOUR_DEPOSIT_PRICE)

    viewModel.setAskingPrice(askingPrice)
    viewModel.setAskingDeposit(askingDeposit)

    // Bundle.getInt returns 0 for an absent key, so yourRentPrice is 0 unless newInstance got a
    // non-zero value. For example, with yourRentPrice 1200 and deposit 2400, the minimums become
    // 1200 and 2400; with the default 0, they fall back to the asking rent and deposit.
    if (yourRentPrice != null && yourRentPrice > 0) {
      viewModel.setMinAskingPrice(yourRentPrice)
      viewModel.setMinDepositPrice(yourDepositPrice)
    } else {
      viewModel.setMinAskingPrice(askingPrice)
      viewModel.setMinDepositPrice(askingDeposit)
    }

    binding.lifecycleOwner = this
    binding.viewModel = viewModel

    val toolbar : Toolbar? = binding.appbar?.toolbar
    toolbar?.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_single)
    toolbar?.setNavigationOnClickListener {
      parent.closeFragment()
    }

    // This runs before the mode branch below, so an existing apply later replaces the purple
    // background with green.
    this.view!!.findViewById<ProgressButton>(R.id.submitOfferButton).setBackgroundResource(R.drawable.button_background_purple)

    val itemAdapter =
      CompetitorListAdapter(
        this,
        viewModel
      )

    this.view!!.findViewById<RecyclerView>(R.id.competitorsList).layoutManager =
      LinearLayoutManager(context)
    this.view!!.findViewById<RecyclerView>(R.id.competitorsList).adapter = itemAdapter

    // A null list is skipped, so the adapter keeps showing its previous content.
    viewModel.competitorItems.observe(viewLifecycleOwner, Observer { list ->
      if (list != null) {
        itemAdapter.submitList(list)
      }
    })

    // Null or empty text is ignored, so clearing the error LiveData does not open a blank dialog.
    viewModel.errorDialogText.observe(viewLifecycleOwner, Observer { text ->
      if (text?.isNotEmpty() == true) {
        DialogUtil.showDialog(requireContext(), null, text)
      }
    })

    viewModel.apartmentApply.observe(
      viewLifecycleOwner,
      Observer { apartmentApply ->

        if (apartmentApply != null) {
          parent.showStepTwo(apartmentApply)
        }
      })

    // Each handled state returns early. The two loading states only turn on the progress bar, so
    // the list keeps whatever visibility the last state gave it.
    viewModel.competitorListLoadingState.observe(viewLifecycleOwner, Observer {

      if (it != null) {
        when (it) {
          ListLoadingState.FIRST_LOADING -> {
            showFirstLoading()
            return@Observer
          }
          ListLoadingState.EMPTY -> {
            showEmptyState()
            return@Observer
          }
          ListLoadingState.NEXT_PAGE_LOADING -> {
            showNextLoading()
            return@Observer
          }
          ListLoadingState.LOADED -> {
            showList()
            return@Observer
          }
          ListLoadingState.NEXT_PAGE_FAILED -> {
            // The pages loaded stay; the retry loads the list again from its first page.
            showList()
            requireActivity().showSnackWithRetryAction(R.string.err_msg_something_wrong) {
              viewModel.competitorItems.value?.dataSource?.invalidate()
            }
            return@Observer
          }
        }
      }
      // No state or an unhandled one: hide the list and show the empty state
      hideCompetitorsAtAll()
      showEmptyState()

    })

    // The key is absent unless newInstance got a non-zero applyId, and getLong then yields 0. So
    // the default 0 picks the new-application branch, which calls submitOffer with no id.
    if (applyId != null && applyId != 0L) {
      toolbar?.title = getString(R.string.apply_detail_new_offer_title)
      toolbar?.subtitle = ""
      binding.submitOfferButton.setText(getString(R.string.apply_detail_submit_offer))
      binding.submitOfferButton.setOnClickListener {
        viewModel.submitOffer(applyId)
      }
      binding.submitOfferButton.setBackgroundResource(R.drawable.button_background_green)
    } else {
      toolbar?.title = getString(R.string.application_title)
      toolbar?.subtitle = getString(R.string.application_step_1_2_your_offer)
      binding.submitOfferButton.setText(getString(R.string.action_next))
      binding.submitOfferButton.setOnClickListener {
        viewModel.submitOffer()
      }
    }


    // Called after every observer is registered, so all results it posts reach the views.
    viewModel.loadApplyInfo()

    // Values typed before recreation are written back into the two inputs. This happens after the
    // view model has been given its prices and asked to load.
    if (savedInstanceState != null) {
      this.view!!.findViewById<ApplyBetView>(R.id.monthlyRateView).setValue(
        savedInstanceState.getString(SAVED_STATE_PRICE))
      this.view!!.findViewById<ApplyBetView>(R.id.securityDepositView).setValue(
        savedInstanceState.getString(SAVED_STATE_DEPOSIT))
    }
  }

  /**
   * Leaves the progress bar and empty-state texts alone. The null-state path therefore follows
   * this with showEmptyState, which hides the progress bar.
   */
  private fun hideCompetitorsAtAll() {
    view!!.findViewById<RecyclerView>(R.id.competitorsList).visibility =
      View.GONE
    view!!.findViewById<AppCompatTextView>(R.id.listTitleView).visibility =
      View.GONE
    view!!.findViewById<LinearLayout>(R.id.listTitleCellsView).visibility =
      View.GONE
  }

  /**
   * Shows the list with its headers and hides both the loading and empty indicators, so it fully
   * undoes hideCompetitorsAtAll.
   */
  private fun showList() {
    view!!.findViewById<RecyclerView>(R.id.competitorsList).visibility =
      View.VISIBLE
    view!!.findViewById<AppCompatTextView>(R.id.listTitleView).visibility =
      View.VISIBLE
    view!!.findViewById<LinearLayout>(R.id.listTitleCellsView).visibility =
      View.VISIBLE
    view!!.findViewById<ProgressBar>(R.id.competitorsProgressBar).visibility =
      View.GONE
    view!!.findViewById<AppCompatTextView>(R.id.emptyStateTitle).visibility =
      View.GONE
    view!!.findViewById<AppCompatTextView>(R.id.emptyStateDescription).visibility =
      View.GONE
  }

  /**
   * Identical to showFirstLoading: both only reveal the progress bar and change no other view.
   */
  private fun showNextLoading() {
    view!!.findViewById<ProgressBar>(R.id.competitorsProgressBar).visibility =
      View.VISIBLE
  }

  private fun showFirstLoading() {
    view!!.findViewById<ProgressBar>(R.id.competitorsProgressBar).visibility =
      View.VISIBLE
  }

  /**
   * Does not hide the list or its headers. After a LOADED state, an EMPTY state would leave them
   * visible unless hideCompetitorsAtAll ran first.
   */
  private fun showEmptyState() {
    view!!.findViewById<ProgressBar>(R.id.competitorsProgressBar).visibility =
      View.GONE
    view!!.findViewById<AppCompatTextView>(R.id.emptyStateTitle).visibility =
      View.VISIBLE
    view!!.findViewById<AppCompatTextView>(R.id.emptyStateDescription).visibility =
      View.VISIBLE
  }

  /**
   * If the view is already gone, the safe calls store null for both keys.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putSerializable(
      SAVED_STATE_PRICE,
      view?.findViewById<ApplyBetView>(R.id.monthlyRateView)?.getValue()
    )
    outState.putSerializable(
      SAVED_STATE_DEPOSIT,
      view?.findViewById<ApplyBetView>(R.id.securityDepositView)?.getValue()
    )
  }

  companion object {

    private const val ARGUMENT_ID = "ID"
    private const val ARGUMENT_ASKING_PRICE = "ASKING_PRICE"
    private const val ARGUMENT_ASKING_DEPOSIT = "ASKING_DEPOSIT"
    private const val ARGUMENT_CURRENCY = "CURRENCY"
    private const val ARGUMENT_YOUR_RENT_PRICE = "YOUR_RENT_PRICE"
    private const val ARGUMENT_YOUR_DEPOSIT_PRICE = "YOUR_DEPOSIT_PRICE"
    private const val ARGUMENT_APPLY_ID = "APPLY_ID"

    private const val SAVED_STATE_PRICE = "SAVED_STATE_PRICE"
    private const val SAVED_STATE_DEPOSIT = "SAVED_STATE_DEPOSIT"

    /**
     * Null prices and zero ids or prices are left out of the bundle. Reading them back through
     * getInt or getLong yields 0, so "absent" and "zero" mean the same to onViewCreated.
     */
    fun newInstance(
      apartmentId: Long,
      currency: String?,
      askingPrice: Int?,
      askingDeposit: Int?,
      applyId: Long = 0,
      yourRentPrice: Int = 0,
      yourDepositPrice: Int = 0
    ): ApplyOfferFragment {
      val fragment = ApplyOfferFragment()
      val args = Bundle()
      args.putLong(ARGUMENT_ID, apartmentId)
      if (askingPrice != null) {
        args.putInt(ARGUMENT_ASKING_PRICE, askingPrice)
      }
      if (askingDeposit != null) {
        args.putInt(ARGUMENT_ASKING_DEPOSIT, askingDeposit)
      }
      if (applyId != 0L) {
        args.putLong(ARGUMENT_APPLY_ID, applyId)
      }
      if (yourRentPrice != 0) {
        args.putInt(ARGUMENT_YOUR_RENT_PRICE, yourRentPrice)
      }
      if (yourDepositPrice != 0) {
        args.putInt(ARGUMENT_YOUR_DEPOSIT_PRICE, yourDepositPrice)
      }
      if (currency != null) {
        args.putString(ARGUMENT_CURRENCY, currency)
      }
      fragment.arguments = args
      return fragment
    }
  }
}
