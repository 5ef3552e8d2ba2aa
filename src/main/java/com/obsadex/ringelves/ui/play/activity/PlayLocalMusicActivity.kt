/*
 * Shows the playback screen for local ringtones and drives it through a PlayerViewModel. initView
 * sets up the title bar, creates the view model, hands it to PlayerBinder, styles and animates the
 * cover and wires the seek bar and buttons. initDataObserver then subscribes to the view model's
 * LiveData, and each update method copies one value into the bound views. Taps go the other way,
 * calling view model methods such as togglePlayPause, playNext or setLoopMode. initDataObserver
 * reads playerViewModel, so it has to run after initView has assigned it.
 */
package com.obsadex.ringelves.ui.play.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.cshy.mobilephonerings.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.google.gson.Gson
import snow.player.PlayMode
import snow.player.PlaybackState
import unnamed.BaseDataBindingActivity
import unnamed.DeviceUtil
import unnamed.MusicItem
import unnamed.PlayLocalMusicBinding
import unnamed.PlayerBinder
import unnamed.PlayerViewModel
import unnamed.PlaylistDialogFragment

class PlayLocalMusicActivity : BaseDataBindingActivity<BaseViewModel<*>, PlayLocalMusicBinding>() {

    /**
     * Assigned in initView; the observers, seek listener and click handlers all read it, so none
     * of them may run before initView.
     */
    private lateinit var playerViewModel: PlayerViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_play_local_music
    }


    override fun statusBarIsDark(): Boolean {
        // The four padded or dark cover styles return false to force light status bar content;
        // every other style keeps the base class choice.
        return if (DeviceUtil.isCoverPaddingStyle() || DeviceUtil.isNarrowCoverPaddingStyle() || DeviceUtil.isStaticDarkStyle() || DeviceUtil.isWideCoverPaddingStyle()) {
            false
        } else {
            super.statusBarIsDark()
        }
    }

    override fun statusBarView(): View {
        return mDataBinding!!.titleBar.statusBar
    }

    override fun initView() {

        mDataBinding!!.titleBar.titleBarTitle.text = "本地铃声"
        // Styles that put the title over a dark or image background get a white title and a white
        // back arrow; other styles keep the layout's colours.
        if (DeviceUtil.isCoverPaddingStyle() || DeviceUtil.isStaticCoverStyle() || DeviceUtil.isNarrowCoverPaddingStyle() || DeviceUtil.isStaticDarkStyle() || DeviceUtil.isLightTitleStyle() || DeviceUtil.isWideCoverPaddingStyle()) {
            mDataBinding!!.titleBar.titleBarTitle.setTextColor(Color.WHITE)
            mDataBinding!!.titleBar.back.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
        }

        //点击
        mDataBinding!!.titleBar.back.setOnClickListener {
            onBackClicked(it)
        }

        // 初始化ViewModel
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)

        // Hands the new view model to PlayerBinder before initDataObserver attaches its observers.
        PlayerBinder.bind(requireContext(), playerViewModel)
        //初始化旋转图
        initRotateImage()

        //设置监听器
        mDataBinding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                playerViewModel.startSeek(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                playerViewModel.stopSeek(seekBar)
            }
        })
        mDataBinding!!.previous.setOnClickListener {
            onPreviousClicked(it)
        }
        mDataBinding!!.next.setOnClickListener {
            onNextClicked(it)
        }
        mDataBinding!!.playPause.setOnClickListener {
            onPlayClicked(it)
        }
        mDataBinding!!.playlist.setOnClickListener {
            onShowPlaylistClicked(it)
        }
        mDataBinding!!.loopMode.setOnClickListener {
            onLoopModeClicked(it)
        }
    }

    private fun initRotateImage() {
        //旋转动画
        if (!DeviceUtil.isStaticCoverStyle() && !DeviceUtil.isStaticDarkStyle()) {
            val loadAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
            mDataBinding!!.cover.startAnimation(loadAnimation)
        }
        // 封面内边距
        if (DeviceUtil.isCoverPaddingStyle()) {
            applyCoverPaddingRatio(0.33)
        }else if (DeviceUtil.isNarrowCoverPaddingStyle()) {
            applyCoverPaddingRatio(0.17)
        }else if (DeviceUtil.isWideCoverPaddingStyle()) {
            applyCoverPaddingRatio(0.35)
        }else if (DeviceUtil.isFramedCoverStyle()) {
            applyCoverPadding(0.48,0.47)
        }
    }

    private fun applyCoverPaddingRatio(ratio: Double) {
        // Uses the same ratio for the vertical and horizontal padding.
        applyCoverPadding(ratio, ratio)
    }

    private fun applyCoverPadding(verticalRatio: Double, horizontalRatio: Double) {
        // Hides the cover so it never shows unpadded; updateCoverPadding makes it visible again.
        mDataBinding!!.cover.visibility = View.GONE
        // 1 秒后设置内边距并重新显示、旋转封面
        Handler(Looper.getMainLooper()).postDelayed({
            // The padding depends on the container width, which stays 0 until layout has run.
            // Waiting a second gives layout the chance to measure it.
            updateCoverPadding(verticalRatio, horizontalRatio)
        }, 1000)
    }

    private fun updateCoverPadding(verticalRatio: Double, horizontalRatio: Double) {
        // 按容器宽度计算内边距
        val width = mDataBinding!!.coverContainer.width
        // Each ratio is split across two sides. For a 900 px wide container, 0.33 gives 148 px on
        // every side, and the framed style's 0.48 and 0.47 give 216 px top and bottom and 211 px
        // left and right.
        val paddingTop = (width * verticalRatio / 2).toInt()
        val paddingSide = (width * horizontalRatio / 2).toInt()
        mDataBinding!!.cover.setPadding(paddingSide, paddingTop, paddingSide, paddingTop)

        // Restarts the rotation because the view was hidden. For static styles this also starts a
        // rotation the first step skipped.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
        mDataBinding!!.cover.startAnimation(animation)
        mDataBinding!!.cover.visibility = View.VISIBLE
    }

    /**
     * Each observer forwards one LiveData value to one update method. None of them changes the
     * view model except onErrorChanged.
     */
    override fun initDataObserver() {
        // 注册 LiveData 监听器
        playerViewModel.musicItem.observe(this) { musicItem ->
            updateTrackInfo(musicItem)
        }

        playerViewModel.isError.observe(this) { isError ->
            onErrorChanged(isError)
        }

        playerViewModel.loopMode.observe(this) { loopMode ->
            updateLoopModeIcon(loopMode)
        }

        playerViewModel.playbackState.observe(this) { playState ->
            updatePlayStateIcon(playState)
        }

        playerViewModel.title.observe(this) { title ->
            updateTitle(title)
        }

        playerViewModel.progress.observe(this) { progress ->
            updateSeekProgress(progress)
        }

        playerViewModel.duration.observe(this) { duration ->
            updateSeekMax(duration)
        }

        playerViewModel.artist.observe(this) { artist ->
            updateArtist(artist)
        }
    }


    // 更新曲目信息
    private fun updateTrackInfo(musicItem : MusicItem?) {
        // Logs the item as JSON only when it is non-null.
        if (musicItem != null) {
            LogUtil.d("dev","当前播放的音乐:"+ Gson().toJson(musicItem))
        }
        // The cover and the background are loaded from the same URL and fall back to the app logo
        // if loading fails. A null item clears the artist, title and album texts.
        mDataBinding!!.run{
            Glide.with(requireContext())
                .load(musicItem?.coverUrl ?: "")
                .error(R.drawable.icon_app_logo)
                .into(cover)
            Glide.with(requireContext())
                .load(musicItem?.coverUrl ?: "")
                .error(R.drawable.icon_app_logo)
                .into(coverBackground)
            trackArtist.text = musicItem?.artist ?: ""
            trackTitle.text = musicItem?.title ?: ""
            trackAlbum.text = musicItem?.album ?: ""

        }
    }

    private fun updateTitle(title: String?) {
        mDataBinding!!.currentTitle.text = title
    }

    private fun updatePlayStateIcon(state: PlaybackState?) {
        state?.let {
            // PLAYING shows the pause icon and the five listed stopped or idle states show the
            // play icon. Any other state, or null, leaves the icon as it is.
            when (it) {
                PlaybackState.PLAYING -> mDataBinding!!.playPause.setImageResource(R.drawable.icon_pause)
                PlaybackState.PAUSED, PlaybackState.STOPPED, PlaybackState.ERROR, PlaybackState.NONE -> mDataBinding!!.playPause.setImageResource(R.drawable.icon_play)
                else -> {
                }
            }
        }
    }

    private fun updateLoopModeIcon(loopMode: PlayMode?) {
        loopMode?.let {
            // Only these three modes change the icon; other modes and null leave it unchanged.
            when (it) {
                PlayMode.PLAYLIST_LOOP -> mDataBinding!!.loopMode.setImageResource(R.drawable.icon_list_circle)
                PlayMode.LOOP -> mDataBinding!!.loopMode.setImageResource(R.drawable.icon_single_cycle)
                PlayMode.SHUFFLE -> mDataBinding!!.loopMode.setImageResource(R.drawable.icon_list_random)
                else -> {
                }
            }
        }
    }

    private fun updateSeekProgress(progress: Int) {
        mDataBinding!!.seekBar.progress = progress
    }

    private fun updateSeekMax(duration: Int) {
        mDataBinding!!.seekBar.max = duration
    }

    private fun updateArtist(artist: String?) {
        mDataBinding!!.currentArtist.text = artist
    }


    private fun onErrorChanged(isError: Boolean) {
        // Only a true value acts, by calling togglePlayPause; false is ignored.
        if (isError) {
            playerViewModel.togglePlayPause()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onPreviousClicked(view: View) {
        playerViewModel.playPrevious()
    }

    private fun onNextClicked(view: View) {
        playerViewModel.playNext()
    }

    private fun onPlayClicked(view: View) {
        playerViewModel.togglePlayPause()
    }

    private fun onShowPlaylistClicked(view: View) {
        // Creates a new dialog on each tap, tagged with its class's simple name.
        val dialogFragment = PlaylistDialogFragment()
        dialogFragment.show(
            supportFragmentManager,
            PlaylistDialogFragment::class.java.simpleName
        )
    }

    private fun onLoopModeClicked(view: View) {
        // Cycles the mode PLAYLIST_LOOP, then LOOP, then SHUFFLE, then back, with a toast naming
        // the new mode. A null mode counts as PLAYLIST_LOOP, so the first tap sets LOOP. Any other
        // mode does nothing.
        when (playerViewModel.loopMode.value ?: PlayMode.PLAYLIST_LOOP) {
            PlayMode.PLAYLIST_LOOP -> {
                playerViewModel.setLoopMode(PlayMode.LOOP)
                showToast("单曲循环")
            }

            PlayMode.LOOP -> {
                playerViewModel.setLoopMode(PlayMode.SHUFFLE)
                showToast("列表随机")
            }

            PlayMode.SHUFFLE -> {
                playerViewModel.setLoopMode(PlayMode.PLAYLIST_LOOP)
                showToast("列表循环")
            }
        }
    }


}
