/*
 * A screen that shows the current track's title and offers an options dialog for it, backed by the
 * shared player through a PlayerViewModel. initView binds the view model to PlayerBinder before
 * initDataObserver reads its LiveData; BaseDataBindingActivity.onCreate calls the two in that
 * order. A click on options copies the current track into selection, and the observer turns a
 * non-null selection into an OptionDialog handled by PlayerOptionListener.
 */
package com.obsadex.ringelves.ui.play.activity

import androidx.lifecycle.ViewModelProvider
import com.cshy.mobilephonerings.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.OptionDialog
import unnamed.PlayMusicBinding
import unnamed.PlayerBinder
import unnamed.PlayerViewModel

class PlayMusicActivity : AdBaseActivity<BaseViewModel<*>, PlayMusicBinding>() {

    /**
     * Set in initView. Tests also read it to check that no selection is left after the dialog
     * closes.
     */
    lateinit var playerViewModel: PlayerViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_play_music
    }

    override fun initView() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        // This must run before any of the view model's LiveData getters, because each of them
        // reads its lateinit player.
        PlayerBinder.bind(requireContext(), playerViewModel)
        // Opens the options for the current track.
        mDataBinding!!.options.setOnClickListener {
            // If no track is loaded, musicItem is null, and the observer below then shows no
            // dialog.
            playerViewModel.selection.value = playerViewModel.musicItem.value
        }
    }

    override fun initDataObserver() {
        playerViewModel.title.observe(this) { title ->
            mDataBinding!!.title.text = title
        }
        // The options dialog shows while a track is selected; closing it clears the selection.
        playerViewModel.selection.observe(this) { music ->
            if (music != null) {
                OptionDialog(this, PlayerOptionListener(music, this)).show()
            }
        }
    }
}
