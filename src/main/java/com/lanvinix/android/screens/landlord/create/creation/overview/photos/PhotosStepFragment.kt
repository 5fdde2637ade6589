/*
 * Lets a landlord build an apartment's photo set during creation. Photos are shown in a two-column
 * grid whose first cell spans both columns. They come from the camera or the gallery, are uploaded
 * through the shared view model, and are added to the adapter from the apartment data or from each
 * successful upload result. The adapter's order is what saveData writes back, and index 0 becomes
 * the cover. The edit menu starts an action mode that drives viewModel.isActionMode: while it is
 * true, taps select photos for deletion, and while it is false, long-press dragging reorders them.
 * The step counts as valid once three photos are present, and scrolling swaps the inline add
 * button for a shrinking floating one.
 */
package com.lanvinix.android.screens.landlord.create.creation.overview.photos

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.design.button.MaterialButton
import android.support.design.widget.BottomSheetDialog
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AppCompatActivity
import android.support.v7.view.ActionMode
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import com.lanvinix.android.R
import com.lanvinix.android.extention.dpToPx
import com.lanvinix.android.extention.isReadExternalStorageGranted
import com.lanvinix.android.extention.safe
import com.lanvinix.android.extention.show
import com.lanvinix.android.extention.showSnack
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.error.CreateApartmentErrors
import com.lanvinix.android.model.api.support.BottomSheetDialogItem
import com.lanvinix.android.model.support.ResponseStatus
import com.lanvinix.android.screens.landlord.create.creation.CreateSubStepFragment
import com.lanvinix.android.util.FileUtil
import com.lanvinix.android.util.IntentUtils

import java.io.File

import kotlin.math.max
import kotlin.math.min

/**
 * Serves as its own ActionMode callback for the edit mode and as its own scroll listener for the
 * floating add button.
 */
class PhotosStepFragment : CreateSubStepFragment(), ActionMode.Callback, NestedScrollView.OnScrollChangeListener {

    companion object {

        /**
         * The three distinct request codes let onActivityResult and onRequestPermissionsResult
         * tell the camera, gallery and permission replies apart.
         */
        private const val GALLERY_REQUEST_CODE = 15
        private const val CAMERA_REQUEST_CODE = 16
        private const val READ_EXTERNAL_STORAGE_REQUEST_CODE = 17

        /**
         * The minimum is checked in validateScreen. The maximum caps how many items one gallery
         * pick reads, not the total number of photos.
         */
        private const val PHOTO_MIN_COUNT = 3
        private const val PHOTO_MAX_COUNT = 18

        /**
         * The default and small sizes are the upper and lower bounds the floating button shrinks
         * between in onScrollChange.
         */
        private val BTN_HEIGHT_DEFAULT = 48.dpToPx()
        private val BTN_WIDTH_DEFAULT = 160.dpToPx()

        private val BTN_HEIGHT_SMALL = 40.dpToPx()
        private val BTN_WIDTH_SMALL = 120.dpToPx()

        /**
         * These are assigned through TextView.textSize, which reads the value as scaled pixels.
         */
        private const val BTN_TEXT_SIZE_DEFAULT = 20F
        private const val BTN_TEXT_SIZE_SMALL = 16F


        fun newInstance(apartmentId: Long): PhotosStepFragment {
            val args = Bundle()
            // The apartment id is stored under this key in the fragment arguments.
            args.putLong("arg_apartment_id", apartmentId)
            val fragment = PhotosStepFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var scrollView: NestedScrollView
    private lateinit var btnAddPhotos: MaterialButton
    private lateinit var btnAppPhotosFloating: Button
    private lateinit var btnDelete: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var progress: ProgressBar
    /**
     * Created on first use and held by the fragment, so the same adapter and its items outlive any
     * recreation of the fragment's view.
     */
    private val adapter by lazy { ApartmentPhotosAdapter() }
    /**
     * The file the camera writes into; it is set just before launching the camera and read back in
     * onActivityResult.
     */
    private var tempFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Restoring the path lets a camera result that arrives after the fragment was recreated
        // still be uploaded.
        savedInstanceState?.getString("state_temp_file")?.let { tempFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tempFile?.let { outState.putString("state_temp_file", it.absolutePath) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_step_photos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView = view.findViewById(R.id.scroll_view)
        btnAddPhotos = view.findViewById(R.id.btn_add_photos)
        btnAppPhotosFloating = view.findViewById(R.id.btn_add_photos_floating)
        btnDelete = view.findViewById(R.id.btn_delete)
        recyclerView = view.findViewById(R.id.recycler_view)
        progress = view.findViewById(R.id.progress)

        // The span lookup gives position 0 both columns and every other position one, so photos
        // after the first fill rows of two.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (position == 0) 2 else 1
        }

        // A tap changes selection only in action mode, and the delete button is enabled while at
        // least one item is selected.
        adapter.setOnItemClickListener { position ->
            if (viewModel.isActionMode.value.safe()) {
                adapter.changeItemSelection(position)
                btnDelete.isEnabled = adapter.getSelectedItemsCount() > 0
            }
        }

        recyclerView.addItemDecoration(GridSpacingItemDecoration(2))
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter


        val itemTouchHelper = createItemTouchHelper()
        itemTouchHelper.attachToRecyclerView(recyclerView)

        scrollView.setOnScrollChangeListener(this)

        btnAddPhotos.setOnClickListener { showSelectPhotoActionSheet() }
        btnAppPhotosFloating.setOnClickListener { showSelectPhotoActionSheet() }

        // Only selected items whose picture has an id are deleted through the view model; the rest
        // are simply removed locally. Revalidating afterwards can drop the step below the minimum.
        btnDelete.setOnClickListener {
            adapter.getSelectedItems().forEach {
                it.picture?.id?.also { id -> viewModel.deleteApartmentPhoto(id) }
            }

            adapter.deleteSelectedItems()
            validateScreen()
        }

        viewModel.apartmentLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                setupScreenData(it)
            }
        })

        // Leaving action mode hides the delete button and clears every selection, so no stale
        // selection carries into the next edit session.
        viewModel.isActionMode.observe(viewLifecycleOwner, Observer {
            btnDelete.visibility = if (it.safe()) View.VISIBLE else View.GONE
            if (!it.safe()) {
                adapter.clearAllSelection()
            }
        })

        // Each upload reports separately: a success appends exactly one photo and revalidates,
        // while an error only shows a snackbar.
        viewModel.imagesResult.observe(viewLifecycleOwner, Observer {
            when (it?.responseStatus) {
                ResponseStatus.LOADING -> {
                    showProgress()
                }
                ResponseStatus.SUCCESS -> {
                    hideProgress()
                    it?.data?.also { apartmentPicturesItem ->
                        adapter.addItems(listOf(PhotoItem(apartmentPicturesItem, false)))
                    }
                    validateScreen()
                }
                ResponseStatus.ERROR -> {
                    hideProgress()
                    activity?.showSnack(R.string.err_msg_incorrect_photo)
                }
                else -> {}
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Starting the support action mode with this fragment as the callback triggers
        // onCreateActionMode below.
        if (item?.itemId == R.id.action_edit) {
            (activity as AppCompatActivity).startSupportActionMode(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_done) {
            mode?.finish()
            return true
        }
        return false
    }

    /**
     * isActionMode stays true from here until onDestroyActionMode, whether the mode ends through
     * Done or some other way.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menuInflater?.inflate(R.menu.done, menu)
        viewModel.isActionMode.value = true
        return true
    }

    /**
     * Returning false tells the framework the menu needs no update.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
        viewModel.isActionMode.value = false
    }

    /**
     * The first scroll past the inline button only swaps visibility, and sizing starts on later
     * events. For example, if btnAddPhotos.y is 300 and scrollY is 400, then diff is 50, the width
     * drops by 31 dp from the default and the text becomes max(16, 20 - 3) = 17, so larger scrolls
     * clamp at the small sizes.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val btnAddPhotoBottom = btnAddPhotos.y
        if (scrollY >= btnAddPhotoBottom) {
            if (btnAppPhotosFloating.visibility == View.GONE) {
                btnAppPhotosFloating.visibility = View.VISIBLE
                btnAddPhotos.visibility = View.INVISIBLE
            } else {
                // Shrink the floating button gradually as the content scrolls further
                val diff = (scrollY - btnAddPhotoBottom) * 0.5F
                val width = max(BTN_WIDTH_SMALL, BTN_WIDTH_DEFAULT - (diff * 0.62).toInt().dpToPx())
                val height = max(BTN_HEIGHT_SMALL, BTN_HEIGHT_DEFAULT - (diff * 0.12).toInt().dpToPx())
                val textSize = max(BTN_TEXT_SIZE_SMALL, BTN_TEXT_SIZE_DEFAULT - (0.06F * diff))
                // The floating button slides down with diff until it reaches margin_medium and
                // then stays there.
                val btnY = min(resources.getDimension(R.dimen.margin_medium), diff)

                btnAppPhotosFloating.layoutParams.width = width
                btnAppPhotosFloating.layoutParams.height = height
                btnAppPhotosFloating.textSize = textSize
                btnAppPhotosFloating.y = btnY
                btnAppPhotosFloating.requestLayout()
            }
        } else {
            // Scrolling back above the inline button restores it and hides the floating copy, but
            // only once, while the floating one is still showing.
            if (btnAppPhotosFloating.visibility != View.GONE) {
                btnAppPhotosFloating.visibility = View.GONE
                btnAddPhotos.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick or capture is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                GALLERY_REQUEST_CODE -> {
                    val fd = arrayOf(MediaStore.Images.Media.DATA)
                    // A single pick without clipData is read from the intent data.
                    (data?.clipData ?: data?.data?.let { ClipData.newRawUri(null, it) })?.also { clipData ->
                        val uris = mutableListOf<Uri>()
                        val paths = mutableListOf<String>()
                        // Items beyond the first PHOTO_MAX_COUNT in one pick are dropped; for
                        // example, picking 20 processes only 18.
                        val count = min(clipData.itemCount, PHOTO_MAX_COUNT)
                        for (i in 0 until count) {
                            val item = clipData.getItemAt(i)
                            uris.add(item.uri)
                            // Each URI is resolved to a file path by querying MediaStore's DATA
                            // column; the cursor is closed whether or not a path was found.
                            val cursor = activity?.contentResolver?.query(item.uri, fd, null, null, null)
                            val hasRow = cursor?.moveToFirst() == true
                            val columnIndex = cursor?.getColumnIndex(fd[0])
                            // An item adds no path when there is no cursor, no row, no data
                            // column or no stored path.
                            if (hasRow && columnIndex != null && columnIndex >= 0) {
                                cursor?.getString(columnIndex)?.also {
                                    paths.add(it)
                                }
                            }
                            cursor?.close()
                        }
                        // Each path is uploaded on its own, and each result comes back through
                        // imagesResult as a separate item.
                        paths.forEach {
                            viewModel.uploadApartmentPhoto(it)
                        }
                    }
                }

                CAMERA_REQUEST_CODE -> {
                    // If tempFile is null, for example because no file could be created, nothing
                    // is uploaded.
                    tempFile?.let {
                        viewModel.uploadApartmentPhoto(it.absolutePath)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            READ_EXTERNAL_STORAGE_REQUEST_CODE -> {
                // Only a granted READ_EXTERNAL_STORAGE entry reopens the gallery; a denial leaves
                // the screen as it was.
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            IntentUtils.openGalleryScreen(this, GALLERY_REQUEST_CODE, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the fragment's activity for its resources, so it must only run while the fragment is
     * attached.
     */
    inner class GridSpacingItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val activity = requireActivity()
            val fatMargin = activity.resources.getDimensionPixelOffset(R.dimen.margin_large)
            val slimMargin = activity.resources.getDimensionPixelOffset(R.dimen.margin_small)
            val miniMargin = activity.resources.getDimensionPixelOffset(R.dimen.margin_xsmall)

            // Position 0, the full-width first cell, gets wide margins on the sides and top. After
            // it, odd positions land in the left column and even ones in the right; for example, 3
            // % 2 == 1 gives position 3 a wide left and a narrow right margin.
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.left = fatMargin
                outRect.right = fatMargin
                outRect.top = fatMargin
            } else {
                if (position % spanCount == 1) {
                    outRect.left = fatMargin
                    outRect.right = miniMargin
                } else {
                    outRect.right = fatMargin
                    outRect.left = miniMargin
                }
                outRect.top = slimMargin
            }

            // Only the last item gets a bottom margin, which leaves space below the grid.
            if (position == state.itemCount - 1) {
                outRect.bottom = slimMargin
            }
        }
    }

    override fun setupScreenData(apartment: DetailApartment) {
        // When the apartment has no picture list, the adapter is left as it is, but the step is
        // still revalidated.
        apartment.apartmentPictures?.map { PhotoItem(it, false) }?.let { adapter.addItems(it, true) }
        validateScreen()
    }

    override fun validateScreen() {
        // With 2 photos the step is invalid, and with 3 or more it is valid.
        viewModel.isValidCurrentStep.value = adapter.itemCount >= PHOTO_MIN_COUNT
    }

    /**
     * Rebuilds the apartment's picture list in adapter order, giving each picture its index as
     * order and making only index 0 the cover. If there is no apartment, nothing changes. An item
     * without a picture is skipped but still uses up its index.
     */
    override fun saveData() {
        val apartment = viewModel.apartmentLiveData.value
        if (apartment?.apartmentPictures == null) {
            apartment?.apartmentPictures = mutableListOf()
        }
        apartment?.apartmentPictures?.clear()
        adapter.getItems().forEachIndexed { index, photoItem ->
            photoItem.picture?.order = index
            photoItem.picture?.cover = (index == 0)
            photoItem.picture?.also { apartment?.apartmentPictures?.add(it) }
        }
    }

    /**
     * Intentionally empty; this step shows no field-level errors.
     */
    override fun showErrors(errors: CreateApartmentErrors) {
    }

    private fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        progress.visibility = View.GONE
    }

    /**
     * Offers three choices: take a photo, pick from the gallery, or cancel.
     */
    private fun showSelectPhotoActionSheet() {
        val dialog = BottomSheetDialog(requireActivity())
        dialog.show(
                BottomSheetDialogItem(getString(R.string.action_take_photo)) {
                    // create a file to save the image
                    tempFile = FileUtil.createTempFile(requireContext(), FileUtil.FileType.JPEG)
                    // tempFile is assigned before the camera opens so onSaveInstanceState and the
                    // camera branch of onActivityResult can find it.
                    tempFile?.let {
                        IntentUtils.openCameraScreen(this, it, CAMERA_REQUEST_CODE)
                    }
                },
                BottomSheetDialogItem(getString(R.string.action_select_from_gallery)) {
                    val context = requireContext()
                    // Without the read permission, the gallery is opened later from
                    // onRequestPermissionsResult, and only if the permission is granted.
                    if (context.isReadExternalStorageGranted()) {
                        // Permission has already been granted
                        IntentUtils.openGalleryScreen(this, GALLERY_REQUEST_CODE, true)
                    } else {
                        // Permission has not been granted
                        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), READ_EXTERNAL_STORAGE_REQUEST_CODE)
                    }
                },
                BottomSheetDialogItem(getString(R.string.action_cancel)) {
                    dialog.cancel()
                }
        )
    }

    private fun createItemTouchHelper(): ItemTouchHelper {
        // Drag is allowed in all four directions so photos can move between grid columns, and
        // swipe flags are 0.
        return ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
            // Reordering by long press is possible only outside action mode, where taps are not
            // used for selection.
            override fun isLongPressDragEnabled(): Boolean = !viewModel.isActionMode.value.safe()

            override fun onMove(recyclerView: RecyclerView, dragged: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // The swap changes adapter order, which is the order saveData writes back. Both
                // holders then refresh their cover label because either may have moved into or out
                // of position 0.
                adapter.swap(dragged.adapterPosition, target.adapterPosition)
                (dragged as ApartmentPhotosAdapter.ViewHolder).updateCoverLabel()
                (target as ApartmentPhotosAdapter.ViewHolder).updateCoverLabel()

                return true
            }

            override fun onSwiped(holder: RecyclerView.ViewHolder, position: Int) {
                // Swiping is disabled
            }

            // A holder being dragged is highlighted, and clearView removes the highlight when the
            // drag ends.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    (viewHolder as ApartmentPhotosAdapter.ViewHolder).selectItem()
                }
            }


            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                (viewHolder as ApartmentPhotosAdapter.ViewHolder).unSelectItem()
            }
        })
    }
}
