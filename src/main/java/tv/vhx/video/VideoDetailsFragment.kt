/*
 * Loads a video, or a live event with its latest video, by the id in the fragment's arguments,
 * then fills the details and drives playback through a PlayerAdapter wrapped around a Player that
 * lives as long as the fragment. VideoDetailConstraints switches the root layout between expanded,
 * collapsed and full-screen states, and back and taps move between them. The order is fixed:
 * onCreateView inflates the layouts, onViewCreated builds the constraints and the player adapter
 * and then calls load, and load's result goes to show. show runs again whenever the player moves
 * to another video, and it rebinds the actions, metadata and comments from the itemContext, video,
 * commentsController and replyTo fields. Every Rx subscription joins one container that is cleared
 * when the view is destroyed.
 */
package tv.vhx.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.vimeo.player.core.Player
import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.OttVideo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.analytics.Screen
import tv.vhx.api.models.item.descriptionPlainText
import tv.vhx.api.models.item.listThumbnailOrBlank
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.video.Video
import tv.vhx.api.models.video.comment.Comment
import tv.vhx.api.models.video.comment.postedByAuthenticatedUser
import tv.vhx.collection.viewholders.VHXListItemHolder
import tv.vhx.controllers.CommentsController
import tv.vhx.controllers.DownloadController
import tv.vhx.controllers.ItemActionsController
import tv.vhx.controllers.MyListController
import tv.vhx.controllers.SetReminderController
import tv.vhx.controllers.ShareController
import tv.vhx.controllers.UserController
import tv.vhx.controllers.access.AccessController
import tv.vhx.controllers.access.AccessResult
import tv.vhx.controllers.access.check
import tv.vhx.extension.addToContainer
import tv.vhx.extension.isGeoBlockingException
import tv.vhx.navigation.NavigationOptions
import tv.vhx.routing.ItemRouter
import tv.vhx.tv.itemsgrid.ItemsPagingSourceFactory
import tv.vhx.ui.item.ContextParent
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded
import tv.vhx.util.connectivity.NetworkHelper
import tv.vhx.util.imaging.ImageHelper
import tv.vhx.util.ui.ExpandableTextView
import tv.vhx.video.metadata.MetadataEntry
import tv.vhx.video.metadata.MetadataSearchAdapter
import tv.vhx.video.playback.VHXFullscreenBehavior
import tv.vhx.video.player.PlayerAdapter
import tv.vhx.video.player.PlayerView

/**
 * The phone and tablet details of a video, or of a live event's latest video: the player on top
 * and the video's info, actions and comments below. The player collapses into a mini player at
 * the bottom (back while expanded), expands again when tapped, and fills the screen from its
 * full-screen button.
 */
class VideoDetailsFragment : BaseFragment() {

    /**
     * Passed to MyListController as the screen a watchlist toggle came from.
     */
    override val screen: Screen = Screen.VIDEO_MOBILE

    /**
     * Where the video was opened from; kept for the comments' analytics and the download event.
     * It is not parcelable, so a recreated screen has none.
     */
    private var parent: ContextParent? = null

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so a recreated
     * view can add to it again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set in onViewCreated, so onBackPressed, collapse and expand must not run before the view
     * exists.
     */
    private lateinit var constraints: VideoDetailConstraints
    private lateinit var rootContainer: ConstraintLayout
    /**
     * Rebuilt for each view around the same player and released in onDestroyView.
     */
    private lateinit var playerAdapter: PlayerAdapter
    private val player = Player()
    private val fullscreenBehavior = VHXFullscreenBehavior()

    /**
     * Set by show; itemContext is the item the actions act on, and video is the playable video
     * that comments and replies are built from.
     */
    private var itemContext: ItemContext<Item>? = null
    private var video: OttVideo? = null
    /**
     * Replaced by each bindComments that finds comments on; report, delete, block and top-level
     * posts go through it.
     */
    private var commentsController: CommentsController? = null
    /**
     * The comment being replied to; postComment routes a reply through that comment's own
     * controller.
     */
    private var replyTo: Comment? = null
    private val commentsAdapter = CommentsAdapter()
    /**
     * The metadata item list being observed now; a new filter entry replaces it.
     */
    private var metadataItems: LiveData<PagedList<Item>>? = null
    /**
     * The last load state per LoadType; the loader cell shows while any of them is Loading.
     */
    private val metadataLoadStates = mutableMapOf<LoadType, LoadState>()
    private val metadataItemsAdapter = MetadataSearchAdapter(::onMetadataItemAction).apply {
        // The loader cell shows while a page of the items loads.
        addLoadStateListener { type, state ->
            val wasLoading = metadataLoadStates.values.any { it is LoadState.Loading }
            // Example: REFRESH goes to Loading while APPEND is idle, so the cell shows. APPEND
            // then goes to Loading, and both flags are already true, so nothing changes. REFRESH
            // finishing leaves APPEND loading, so the cell stays. It hides only when no type is
            // still Loading.
            metadataLoadStates[type] = state
            val loading = metadataLoadStates.values.any { it is LoadState.Loading }
            if (loading && !wasLoading) showLoadingItem() else if (!loading && wasLoading) hideLoadingItem()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflate(inflater, R.layout.fragment_video_detail, container)
        // The view returned from inflate is nullable in its signature; the root container is what
        // every constraint change is applied to.
        rootContainer = view!!.findViewById(R.id.video_detail_root)
        // The info layout is attached into its container, so show and the bind methods can find
        // its views from the fragment's view.
        inflater.inflate(R.layout.video_details_info, view.findViewById(R.id.video_info_container), true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constraints are sized from the screen width in pixels, and the screen opens in the
        // expanded state.
        constraints = VideoDetailConstraints(requireContext(), resources.displayMetrics.widthPixels)
        constraints.applyConstraints(rootContainer, VideoDetailConstraints.State.EXPANDED)

        // The full-screen behaviour needs its activity before the adapter can switch full screen.
        fullscreenBehavior.setOwnerActivity(requireActivity())
        playerAdapter = PlayerAdapter(
            view.findViewById(R.id.player_view),
            player,
            fullscreenBehavior,
            onFullscreenChanged = { fullscreen ->
                constraints.applyConstraints(
                    rootContainer,
                    if (fullscreen) VideoDetailConstraints.State.FULL_SCREEN else VideoDetailConstraints.State.EXPANDED
                )
            },
            onErrorButtonPressed = ::onErrorButtonPressed,
            // The player moved to another video (up next, skip next or previous): the details show
            // it as an opened video, which the player has loaded already.
            onVideoChanged = { video -> show(ItemContext<Item>(video, parent), video as? Video, loadPlayer = false) }
        )

        // Tapping the collapsed thumbnail or the collapsed info expands the player again.
        view.findViewById<View>(R.id.video_thumbnail_collapsed).setOnClickListener { expand() }
        view.findViewById<View>(R.id.collapsed_info_container).setOnClickListener { expand() }
        view.findViewById<View>(R.id.video_close_button_container).setOnClickListener { close() }
        view.findViewById<ExpandableTextView>(R.id.video_details_description).apply {
            // Each tap flips the description between its short and full forms.
            setOnClickListener { expanded = !expanded }
        }
        view.findViewById<RecyclerView>(R.id.video_details_comments).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = commentsAdapter
        }
        view.findViewById<Button>(R.id.video_details_comment_post_button).setOnClickListener { postComment() }
        view.findViewById<RecyclerView>(R.id.video_details_metadata_items).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = metadataItemsAdapter
        }

        // Runs last because show looks up views and adapters that are set up above.
        load()
    }

    override fun onDestroyView() {
        // Subscriptions are dropped first, so no callback reaches the views or the player while
        // they are being released.
        disposables.clear()
        playerAdapter.release()
        super.onDestroyView()
    }

    /**
     * Back leaves full screen first, then collapses the player; a collapsed player lets back through.
     */
    override fun onBackPressed(): Boolean {
        // Full screen is checked before collapsed, so back in full screen only leaves full screen
        // and does not also collapse.
        return when {
            fullscreenBehavior.isFullscreen() -> {
                fullscreenBehavior.exitFullscreen()
                true
            }
            !constraints.isCollapsed -> {
                collapse()
                true
            }
            else -> false
        }
    }

    fun collapse() {
        // beginDelayedTransition captures the current layout, so the constraint change applied
        // right after is animated rather than instant.
        val transition = CollapseVideoDetailTransition { }
        TransitionManager.beginDelayedTransition(rootContainer, transition)
        constraints.applyConstraints(rootContainer, VideoDetailConstraints.State.COLLAPSED, transition)
    }

    fun expand() {
        val transition = ExpandVideoDetailTransition { }
        TransitionManager.beginDelayedTransition(rootContainer, transition)
        constraints.applyConstraints(rootContainer, VideoDetailConstraints.State.EXPANDED, transition)
    }

    /**
     * Closes the screen as back would: its back stack entry goes with it.
     */
    private fun close() {
        player.pause()
        // Pops this fragment's back stack entry, found by its tag, together with every entry above
        // it.
        parentFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun load() {
        val args = requireArguments()
        val siteId = Branded.siteId.toString()
        // Only one of the two ids is set by the factory methods; a live event id takes precedence
        // over the video id.
        val videoId = args.getLong(VIDEO_ID, NO_ID)
        val liveEventId = args.getLong(LIVE_EVENT_ID, NO_ID)
        // The spinner is hidden again by show on success or by onError on failure.
        rootContainer.findViewById<View>(R.id.video_detail_loading).isVisible = true
        // A live event is shown through its latest video; the event stays the item of its actions.
        val request: Single<Pair<Item, Video?>> = if (liveEventId != NO_ID) {
            // The pair is the item for the actions and the video to play; an event without a
            // latest video gives a null video.
            RestClient.apiServicesV2.liveEvent(siteId, liveEventId).flatMap { liveEvent: LiveEvent ->
                val latestVideoId = liveEvent.latestVideo?.id
                if (latestVideoId == null) {
                    Single.just<Pair<Item, Video?>>(liveEvent to null)
                } else {
                    RestClient.apiServicesV2.video(siteId, latestVideoId).map<Pair<Item, Video?>> { liveEvent to it }
                }
            }
        } else {
            // A plain video is both the item and the video it plays.
            RestClient.apiServicesV2.video(siteId, videoId).map<Pair<Item, Video?>> { it to it }
        }
        // The request runs on the io scheduler and its result lands on the main thread. Errors are
        // classified in order: a geo-blocking error shows geo-blocked even when offline, any other
        // error while offline shows no-connection, and the rest show a playback error.
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { (item, video) -> show(ItemContext(item, parent), video) },
                onError = { error ->
                    rootContainer.findViewById<View>(R.id.video_detail_loading).isVisible = false
                    playerAdapter.setError(
                        when {
                            error.isGeoBlockingException() -> VideoErrorView.ErrorType.GEO_BLOCKED
                            !NetworkHelper.isNetworkAvailable(requireContext()) -> VideoErrorView.ErrorType.NO_CONNECTION
                            else -> VideoErrorView.ErrorType.PLAYBACK
                        }
                    )
                }
            )
            .addToContainer(disposables)
    }

    /**
     * loadPlayer is false when the player itself moved to the video, so the details change without
     * reloading playback.
     */
    private fun show(itemContext: ItemContext<Item>, video: Video?, loadPlayer: Boolean = true) {
        this.itemContext = itemContext
        this.video = video
        val view = requireView()
        view.findViewById<View>(R.id.video_detail_loading).isVisible = false
        val item = itemContext.item
        view.findViewById<TextView>(R.id.video_details_title).text = item.title
        view.findViewById<TextView>(R.id.video_collapsed_title).text = item.title
        view.findViewById<TextView>(R.id.video_details_description).text = item.descriptionPlainText
        ImageHelper.load(view.findViewById<ImageView>(R.id.video_thumbnail_collapsed), item.listThumbnailOrBlank)
        // With no video, as for an event without a latest video, the player shows the item's own
        // 16:9 thumbnail.
        playerAdapter.setThumbnail((video ?: item).thumbnails?.aspectRatio16by9)

        // Without a video, or when loadPlayer is false, the player is left as it was.
        if (video != null && loadPlayer) {
            val videoContext = ItemContext<Item>(video, parent)
            // The licence check stays with the player: a locked video never loads.
            if (AccessController.canWatch(videoContext)) {
                // Clears an error left by an earlier attempt, such as one shown before a retry
                // succeeded.
                playerAdapter.setError(null)
                // It resumes where the viewer stopped, and plays at once with autoplay on.
                playerAdapter.load(video, resume = true, play = VHXApplication.preferences.autoplay)
            } else {
                playerAdapter.setError(VideoErrorView.ErrorType.NO_ACCESS)
            }
        }
        // These rebind on every show, so the actions, metadata and comments follow the video the
        // player moved to.
        bindActions(itemContext)
        bindMetadata(item)
        bindComments(video)
    }

    private fun onErrorButtonPressed(error: VideoErrorView.ErrorType) {
        when (error) {
            // A retry reloads from the arguments, so it returns to the video or event the screen
            // was opened with.
            VideoErrorView.ErrorType.PLAYBACK,
            VideoErrorView.ErrorType.NO_CONNECTION -> load()
            VideoErrorView.ErrorType.GEO_BLOCKED -> close()
            VideoErrorView.ErrorType.NO_ACCESS -> homeActivity?.launchAccessGate()
        }
    }

    /**
     * Each action shows only when its access check grants it.
     */
    private fun bindActions(itemContext: ItemContext<Item>) {
        val view = requireView()
        fun actionButton(id: Int, action: ItemActionsController.Action): Button =
            view.findViewById<Button>(id).apply {
                // Only visibility depends on access; click listeners are set on hidden buttons
                // too.
                isVisible = AccessController.check(itemContext, action) == AccessResult.Granted
            }

        actionButton(R.id.video_details_my_list_button, ItemActionsController.Action.MY_LIST).apply {
            // Without a my-list manager the selection is not fetched; on an error it keeps its
            // current value.
            UserController.myListManager?.isOnMyList(itemContext.item)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeBy(onSuccess = { isSelected = it }, onError = {})
                ?.addToContainer(disposables)
            setOnClickListener {
                // The toggle's result sets the selected state and shows its message.
                MyListController(screen).toggleWatchlist(itemContext)
                    .subscribeBy { result ->
                        isSelected = result.isOnMyList
                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                    }
                    .addToContainer(disposables)
            }
        }
        actionButton(R.id.video_details_share_button, ItemActionsController.Action.SHARE).setOnClickListener {
            ShareController(requireActivity()).share(itemContext.item)
        }
        // Only an OttVideo item downloads, so a tap on a live event item does nothing; the opening
        // context's id goes with the download.
        actionButton(R.id.video_details_download_button, ItemActionsController.Action.DOWNLOAD).setOnClickListener {
            (itemContext.item as? OttVideo)?.let { video ->
                DownloadController().download(video, parent?.id)
                    .subscribeBy(onError = { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() })
                    .addToContainer(disposables)
            }
        }
        actionButton(R.id.video_details_reminder_button, ItemActionsController.Action.SET_REMINDER).setOnClickListener {
            SetReminderController(requireContext()).forItem(itemContext)
        }
    }

    /**
     * The item's metadata entries under its description: its collection opens as collections do;
     * any other entry lists the items that carry it below the entries.
     */
    private fun bindMetadata(item: Item) {
        // The entries are fetched off the main thread; an error leaves the previous entries in
        // place.
        val entriesView = requireView().findViewById<LinearLayout>(R.id.video_details_metadata)
        MetadataEntry.of(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { entries ->
                entriesView.removeAllViews()
                entries.forEach { entry ->
                    entriesView.addView(Button(context, null, android.R.attr.borderlessButtonStyle).apply {
                        text = entry.label
                        setOnClickListener { onMetadataEntry(entry) }
                    })
                }
            }, onError = {})
            .addToContainer(disposables)
    }

    private fun onMetadataEntry(entry: MetadataEntry) {
        when (entry) {
            is MetadataEntry.CanonicalCollection ->
                homeActivity?.navigateTo(ItemRouter(Screen.METADATA_SEARCH).getTargetFor(ItemContext(entry.collection)))
            is MetadataEntry.Filter -> {
                // Observers of the previous filter's list are removed, so its pages no longer
                // reach the adapter.
                metadataItems?.removeObservers(viewLifecycleOwner)
                val contentType = ItemsPagingSourceFactory.ContentType.Metadata(entry.kind, entry.value)
                // Each filter entry builds a new paged list of 20-item pages, observed for as long
                // as the view lives.
                metadataItems = LivePagedListBuilder(ItemsPagingSourceFactory(contentType), METADATA_PAGE_SIZE).build().also {
                    it.observe(viewLifecycleOwner) { items -> metadataItemsAdapter.submitList(items) }
                }
                // The items list stays hidden until the first filter entry is tapped.
                requireView().findViewById<View>(R.id.video_details_metadata_items).isVisible = true
            }
        }
    }

    private fun onMetadataItemAction(action: VHXListItemHolder.ListItemAction) {
        // Only selection opens an item; every other list action is ignored.
        if (action is VHXListItemHolder.ListItemAction.Select) {
            homeActivity?.navigateTo(ItemRouter(Screen.METADATA_SEARCH).getTargetFor(action.itemContext))
        }
    }

    /**
     * Comments show when the video has them on; the box to post shows only to users who may comment.
     */
    private fun bindComments(video: Video?) {
        val view = requireView()
        val commentsList = view.findViewById<RecyclerView>(R.id.video_details_comments)
        val commentBox = view.findViewById<View>(R.id.video_details_comment_box)
        // The player may move from a video with comments to one without, or back, and a reply
        // belongs to a comment of the video it was started on.
        setReplyTo(null)
        if (video == null || !video.commentsEnabled) {
            commentsList.isVisible = false
            commentBox.isVisible = false
            return
        }
        commentsList.isVisible = true
        val videoContext = ItemContext<OttVideo>(video, parent)
        // The list shows to anyone, while the box to post shows only when comments are allowed for
        // this user.
        commentBox.isVisible = AccessController.canComment(videoContext)
        // The controller runs in the view's lifecycle scope, so its work stops when the view is
        // destroyed.
        val controller = CommentsController(videoContext, scope = viewLifecycleOwner.lifecycleScope)
        commentsController = controller
        commentsAdapter.show(controller)
    }

    /**
     * Pages the comments of [controller] (a video's, or a comment's replies) into this adapter.
     */
    private fun CommentsAdapter.show(controller: CommentsController) = viewLifecycleOwner.lifecycleScope.launch {
        // collectLatest cancels the submission of older paging data whenever a new generation
        // arrives.
        Pager(PagingConfig(pageSize = COMMENTS_PAGE_SIZE)) { controller.createPagingSource() }
            .flow
            .collectLatest { submitData(it) }
    }

    /**
     * The controller of [comment]'s replies: it lists them and posts new ones.
     */
    private fun repliesController(comment: Comment) =
        video?.let { CommentsController(ItemContext(it, parent), comment, viewLifecycleOwner.lifecycleScope) }

    private fun postComment() {
        val input = requireView().findViewById<EditText>(R.id.video_details_comment_input)
        // Input that is blank after trimming is not posted.
        val content = input.text.toString().trim()
        if (content.isEmpty()) return
        // A reply goes through a controller of the comment replied to.
        val controller = replyTo?.let(::repliesController) ?: commentsController ?: return
        controller.post(content) { result ->
            if (result == CommentsController.Result.Success) {
                // The input and the reply target are cleared only on success, so a failed post can
                // be sent again.
                input.text.clear()
                setReplyTo(null)
            }
            onCommentsResult(result)
        }
    }

    private fun setReplyTo(comment: Comment?) {
        replyTo = comment
        // A reply's hint names the user being replied to; otherwise it shows the general post
        // hint.
        requireView().findViewById<EditText>(R.id.video_details_comment_input).hint =
            comment?.let { getString(R.string.item_details_comments_reply_hint, it.userName) }
                ?: getString(R.string.item_details_comments_post_hint)
    }

    private fun onCommentsResult(result: CommentsController.Result, successMessage: Int? = null) {
        when (result) {
            is CommentsController.Result.Success -> {
                // Only a report passes a success message, so other successes only refresh the
                // list.
                successMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                // Refreshing reloads the comments from the server, so new or deleted comments
                // show.
                commentsAdapter.refresh()
            }
            is CommentsController.Result.NeedPermission -> homeActivity?.launchAccessGate()
            is CommentsController.Result.Failed -> Toast.makeText(context, result.reason, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The class is inner so its holders can reach setReplyTo, the controllers and the results; it
     * serves both the top-level comments and each reply list.
     */
    private inner class CommentsAdapter : PagingDataAdapter<Comment, CommentViewHolder>(COMMENT_DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.video_details_comment_cell, parent, false)
        )

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            // A position whose item is not loaded yet gives null and leaves the holder as it was.
            getItem(position)?.let(holder::bind)
        }
    }

    private inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val userName: TextView = view.findViewById(R.id.comment_user_name)
        private val content: TextView = view.findViewById(R.id.comment_content)
        private val replyButton: View = view.findViewById(R.id.comment_reply_button)
        private val reportButton: View = view.findViewById(R.id.comment_report_button)
        private val deleteButton: View = view.findViewById(R.id.comment_delete_button)
        private val blockButton: Button = view.findViewById(R.id.comment_block_button)
        private val replies: RecyclerView = view.findViewById<RecyclerView>(R.id.comment_replies).apply {
            layoutManager = LinearLayoutManager(context)
        }
        /**
         * The job paging this holder's replies is cancelled on each bind, so a recycled holder
         * stops paging an earlier comment's replies.
         */
        private var repliesJob: Job? = null

        fun bind(comment: Comment) {
            userName.text = comment.userName
            content.text = comment.content
            // A blocked user's comment shows only who wrote it, with the way to unblock them.
            val blocked = VHXApplication.preferences.isUserBlocked(comment.userId)
            content.isVisible = !blocked
            replyButton.isVisible = !blocked
            reportButton.isVisible = !blocked
            replyButton.setOnClickListener { setReplyTo(comment) }
            reportButton.setOnClickListener {
                commentsController?.report(comment) { onCommentsResult(it, R.string.item_details_comments_reported_message_text) }
            }
            // Only the user's own comments can be deleted.
            deleteButton.isVisible = comment.postedByAuthenticatedUser
            deleteButton.setOnClickListener {
                commentsController?.delete(comment) { onCommentsResult(it) }
            }
            // Only other users can be blocked.
            blockButton.isVisible = !comment.postedByAuthenticatedUser
            blockButton.setText(if (blocked) R.string.item_details_comments_unblock_button else R.string.item_details_comments_block_button)
            blockButton.setOnClickListener {
                // Blocking is kept on the device, so the comments are shown again, not fetched.
                val shown: (CommentsController.Result) -> Unit = { commentsAdapter.notifyDataSetChanged() }
                if (blocked) commentsController?.unblock(comment, shown) else commentsController?.block(comment, shown)
            }
            // The replies list under their comment, each bind with its own adapter.
            repliesJob?.cancel()
            // Replies show only for a comment that has some and whose author is not blocked.
            replies.isVisible = comment.numberOfReplies > 0 && !blocked
            if (replies.isVisible) {
                // Each bind gives the replies their own adapter and paging job; with no video
                // there is no controller, and the job stays null.
                repliesJob = repliesController(comment)?.let { CommentsAdapter().also { replies.adapter = it }.show(it) }
            }
        }
    }

    companion object {
        /**
         * The keys are prefixed with the class name, so they cannot collide with other arguments.
         */
        private const val VIDEO_ID = "VideoDetailsFragment.videoId"
        private const val LIVE_EVENT_ID = "VideoDetailsFragment.liveEventId"
        /**
         * Passed as the default to getLong, so an id missing from the arguments reads as -1.
         */
        private const val NO_ID = -1L
        private const val COMMENTS_PAGE_SIZE = 20
        private const val METADATA_PAGE_SIZE = 20

        /**
         * Rows match by comment id and rebind when any field differs.
         */
        private val COMMENT_DIFF = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
        }

        /**
         * The details of video [videoId]. No navigation option changes this screen.
         */
        fun newInstance(videoId: Long, parent: ContextParent?, vararg navigationOptions: NavigationOptions) =
            VideoDetailsFragment().apply {
                // The parent is held in a field and not in the arguments, so only this instance
                // keeps it.
                arguments = bundleOf(VIDEO_ID to videoId)
                this.parent = parent
            }

        /**
         * The details of live event [liveEventId], playing its latest video.
         */
        fun newInstanceForLiveEvent(liveEventId: Long, parent: ContextParent?) =
            VideoDetailsFragment().apply {
                // Only the event id is stored, and load fetches the event and then its latest
                // video.
                arguments = bundleOf(LIVE_EVENT_ID to liveEventId)
                this.parent = parent
            }
    }
}
