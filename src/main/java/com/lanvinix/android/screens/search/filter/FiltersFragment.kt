/*
 * Runs the search filter screen: a price range bar, a grid of apartment types, bedroom, bath and
 * pet layouts, and an amenities grid. Choices are held in the isApplied flags of enum constants
 * and, for amenities, in the adapter. Once the view exists the fragment wires up the views and
 * then observes the view model's FilterSelection, copying any non-null value back into the flags
 * and views. Find builds a FilterSelection from those flags, publishes it and pops the back stack.
 * Reset only rebinds an empty selection, and Cancel just pops.
 */
package com.lanvinix.android.screens.search.filter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.lanvinix.android.R
import com.lanvinix.android.extention.bind
import com.lanvinix.android.extention.getLabelText
import com.lanvinix.android.extention.getMaxPrice
import com.lanvinix.android.extention.getMinPrice
import com.lanvinix.android.extention.inflate
import com.lanvinix.android.model.api.CountrySettings
import com.lanvinix.android.model.api.apartment.Amenity
import com.lanvinix.android.screens.apartment.ApartmentType
import com.lanvinix.android.widgets.filter.IntFilterLayout
import com.lanvinix.android.widgets.filter.StringFilterLayout
import me.bendik.simplerangeview.SimpleRangeView

class FiltersFragment : Fragment() {

	/**
	 * These lists hold enum constants, which are singletons, so an isApplied flag set here is seen
	 * by every other holder of the same constant.
	 */
	private val typeList = ApartmentType.values().toList()
	private val bedroomList = Bedroom.values().toList()
	private val bathList = Bath.values().toList()
	private val petsAllowed = PetPolicy.values().toList()
	private val amenityList = Amenity.values().toList()
	/**
	 * Read lazily from the arguments set by newInstance. When no settings were passed this is
	 * null, and the price label gets a null currency.
	 */
	private val countrySettings by lazy { arguments?.getParcelable<CountrySettings>(ARGUMENT_COUNTRY_SETTINGS) }

	private lateinit var viewModel: FiltersViewModel

	/**
	 * Clears every flag on construction, so choices left on the shared constants by an earlier
	 * instance are gone before an observed selection is bound.
	 */
	init  {
		typeList.forEach {
			it.isApplied = false
		}
		bedroomList.forEach {
			it.isApplied = false
		}
		bathList.forEach {
			it.isApplied = false
		}
		petsAllowed.forEach {
			it.isApplied = false
		}
		amenityList.forEach {
			it.isApplied = false
		}
	}

	/**
	 * The callback refreshes the amenity count label whenever the adapter changes a selection.
	 */
	private val amenitiesAdapter: AmenitiesFilterAdapter by lazy {
		AmenitiesFilterAdapter(
			{
				bindAmenityCount()
			}
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Scoped to this fragment, but filterSelection reads through to the repository, so the
		// selection outlives the fragment.
		viewModel = ViewModelProviders.of(this).get(FiltersViewModel::class.java)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = container?.inflate(R.layout.fragment_filters)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Splits the bar into STEP_COUNT steps and puts its end on the last step, so a fresh bar
		// covers the whole range until a selection is bound.
		view!!.findViewById<SimpleRangeView>(R.id.priceRangeBar).setCount(FiltersViewModel.STEP_COUNT)
		view!!.findViewById<SimpleRangeView>(R.id.priceRangeBar).setEnd(FiltersViewModel.STEP_COUNT)

		// Both callbacks rebuild the same label from the bar's current start and end, not from the
		// single value passed in.
		view!!.findViewById<SimpleRangeView>(R.id.priceRangeBar).setOnTrackRangeListener(object : SimpleRangeView.OnTrackRangeListener {
			override fun onStartRangeChanged(rangeView: SimpleRangeView, start: Int) {
				context?.let {
					view!!.findViewById<TextView>(R.id.priceLabel).text = view!!.findViewById<SimpleRangeView>(R.id.priceRangeBar).getLabelText(it, countrySettings?.currency)
				}
			}

			override fun onEndRangeChanged(rangeView: SimpleRangeView, end: Int) {
				context?.let {
					view!!.findViewById<TextView>(R.id.priceLabel).text = view!!.findViewById<SimpleRangeView>(R.id.priceRangeBar).getLabelText(it, countrySettings?.currency)
				}
			}
		})

		view!!.findViewById<TextView>(R.id.cancel).setOnClickListener {
			closeFragment()
		}

		view!!.findViewById<TextView>(R.id.reset).setOnClickListener {
			// Only resets the flags and views; nothing reaches the view model unless Find is
			// pressed.
			bindFilterSelection(FilterSelection())
		}

		view!!.findViewById<TextView>(R.id.find).setOnClickListener {
			// Setting value from this click handler notifies active observers, including this
			// fragment's own observer, so the views are rebound to the new selection before the
			// pop.
			viewModel.filterSelection.value = FilterSelection(
				minPrice = view!!.findViewById<SimpleRangeView>(R.id.priceRangeBar).getMinPrice(),
				maxPrice = view!!.findViewById<SimpleRangeView>(R.id.priceRangeBar).getMaxPrice(),
				types = getAppliedTypes(),
				bedrooms = getAppliedIntFilterList(bedroomList),
				baths = getAppliedIntFilterList(bathList),
				dogs = PetPolicy.DOG.isApplied,
				cats = PetPolicy.CAT.isApplied,
				amenities = amenitiesAdapter.getSelectedAmenities())

			closeFragment()
		}

		// The views and adapters must exist before the observer below binds a selection into them.
		context?.run { setupFilterViews(this) }

		// Tied to the view's lifecycle, so it is dropped with the view. A null value leaves the
		// defaults in place.
		viewModel.filterSelection.observe(viewLifecycleOwner, Observer {
			if (it == null) {
				return@Observer
			}

			bindFilterSelection(it)
		})

		animateShadowBackgroundIn()
	}

	/**
	 * Fades the background from transparent to the shadow colour over 200 ms after a 400 ms delay.
	 * closeFragment sets it back to transparent.
	 */
	private fun animateShadowBackgroundIn() {
		val colorFrom = ContextCompat.getColor(requireContext(), android.R.color.transparent)
		val colorTo = ContextCompat.getColor(requireContext(), R.color.filterShadowBackground)
		val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
		colorAnimation.duration = 200
		colorAnimation.interpolator = DecelerateInterpolator()
		colorAnimation.addUpdateListener { animator -> view?.setBackgroundColor(animator.animatedValue as Int) }
		colorAnimation.startDelay = 400
		colorAnimation.start()
	}

	private fun bindFilterSelection(filterSection: FilterSelection) {
		//priceRangeBar
		view!!.findViewById<SimpleRangeView>(R.id.priceRangeBar).bind(filterSection)
		view!!.findViewById<TextView>(R.id.priceLabel).text = view!!.findViewById<SimpleRangeView>(R.id.priceRangeBar).getLabelText(requireContext(), countrySettings?.currency)
		//apartmentTypes
		typeList.forEach {
			// A null types list clears every type, the same outcome as a list that names none of
			// them.
			it.isApplied = if (filterSection.types != null) {
				filterSection.types?.contains(it.getApiName()) ?: false
			} else {
				false
			}
		}
		view!!.findViewById<RecyclerView>(R.id.types).adapter?.notifyDataSetChanged()
		//bedrooms
		bedroomList.forEach {
			// Bedrooms and baths match on apiValue, and a null list clears them all.
			it.isApplied = filterSection.bedrooms?.contains(it.apiValue) ?: false
		}
		view!!.findViewById<IntFilterLayout>(R.id.bedrooms).bind(bedroomList)
		//baths
		bathList.forEach {
			it.isApplied = filterSection.baths?.contains(it.apiValue) ?: false
		}
		view!!.findViewById<IntFilterLayout>(R.id.baths).bind(bathList)
		//pets
		PetPolicy.CAT.isApplied = filterSection.cats
		PetPolicy.DOG.isApplied = filterSection.dogs
		view!!.findViewById<StringFilterLayout>(R.id.pets).bind(petsAllowed)
		//amenities
		amenitiesAdapter.selectAmenities(filterSection.amenities ?: emptyList())
		view!!.findViewById<RecyclerView>(R.id.amenities).adapter?.notifyDataSetChanged()
		bindAmenityCount()
	}

	private fun setupFilterViews(nonNullContext: Context) {
		val apartmentTypeAdapter = ApartmentTypeAdapter()
		view!!.findViewById<RecyclerView>(R.id.types).apply {
			layoutManager = GridLayoutManager(nonNullContext, 3)
			adapter = apartmentTypeAdapter
		}
		apartmentTypeAdapter.submitList(typeList)
		view!!.findViewById<IntFilterLayout>(R.id.bedrooms).bind(bedroomList)
		view!!.findViewById<IntFilterLayout>(R.id.baths).bind(bathList)
		view!!.findViewById<StringFilterLayout>(R.id.pets).bind(petsAllowed)
		view!!.findViewById<RecyclerView>(R.id.amenities).apply {
			layoutManager = GridLayoutManager(nonNullContext, 2)
			adapter = amenitiesAdapter
		}
		// Every amenity starts unselected until a bound selection marks some.
		amenitiesAdapter.submitList(amenityList.map { AmenityItem(it, false) })
	}

	/**
	 * Reads the count from the adapter. At 0 the label is made INVISIBLE, so it keeps its space;
	 * with 3 selected it shows the format filled with 3.
	 */
	internal fun bindAmenityCount() {
		val amenityCount = amenitiesAdapter.getSelectedAmenities().size
		view!!.findViewById<TextView>(R.id.amenitiesCount).visibility = if (amenityCount > 0) View.VISIBLE else View.INVISIBLE
		view!!.findViewById<TextView>(R.id.amenitiesCount).text = getString(R.string.amenities_count_format, amenityCount)
	}

	/**
	 * Returns null rather than an empty list when no type is applied, which bindFilterSelection
	 * reads back as no types. Duplicate API names are added once, in typeList order.
	 */
	private fun getAppliedTypes(): List<String>? {
		var appliedTypes: List<String>? = null
		typeList.forEach {
			if (it.isApplied) {
				if (appliedTypes == null) {
					appliedTypes = mutableListOf()
				}
				if (appliedTypes?.contains(it.getApiName()) == false) {
					appliedTypes = appliedTypes?.plus(it.getApiName())
				}
			}
		}
		return appliedTypes
	}

	/**
	 * An applied entry with a null apiValue still makes the result non-null, so the list may come
	 * back empty rather than null.
	 */
	private fun getAppliedIntFilterList(filterList: List<Filter<Int>>): List<Int>? {
		var appliedTypes: List<Int>? = null
		filterList.forEach { bedroom ->
			if (bedroom.isApplied) {
				if (appliedTypes == null) {
					appliedTypes = mutableListOf()
				}
				bedroom.apiValue?.let {
					if (appliedTypes?.contains(it) == false) {
						appliedTypes = appliedTypes?.plus(it)
					}
				}
			}
		}
		return appliedTypes
	}

	private fun closeFragment() {
		// Clears the shadow colour before the back stack is popped.
		view?.setBackgroundResource(android.R.color.transparent)
		fragmentManager?.popBackStack()
	}

	companion object {
		private const val ARGUMENT_COUNTRY_SETTINGS = "COUNTRY_SETTINGS"

		/**
		 * Settings may be null; they are stored as given and read back lazily through
		 * countrySettings.
		 */
		fun newInstance(settings: CountrySettings?): FiltersFragment {
			val bundle = Bundle()
			bundle.putParcelable(ARGUMENT_COUNTRY_SETTINGS, settings)
			val fragment = FiltersFragment()
			fragment.arguments = bundle
			return fragment
		}
	}
}
