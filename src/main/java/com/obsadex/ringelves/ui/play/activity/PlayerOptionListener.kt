/*
 * Handles choices from an OptionDialog for one music item. Option 4 plays it through MusicHelper,
 * and any other option number goes to RingtoneHelper.setAsRingtone. Closing the dialog resets the
 * selection in the activity's player view model.
 */
package com.obsadex.ringelves.ui.play.activity

import com.obsadex.ringelves.receiver.MusicHelper
import com.obsadex.ringelves.util.RingtoneHelper
import com.jallenia.base.base.AdBaseActivity
import unnamed.MusicItem
import unnamed.OptionDialog

class PlayerOptionListener(
    private val music: MusicItem,
    private val activity: PlayMusicActivity) : OptionDialog.OptionListener{
    override fun onOptionSelected(option: Int) {
        if(option == 4){
            MusicHelper.play(music.uri, music.title,
                music.musicId, activity, false)
        }else{
            RingtoneHelper.setAsRingtone(option,music.title,
                music.musicId,music.uri,
                activity.requireActivity() as AdBaseActivity<*,*>,false)
        }

    }

    override fun dismiss() {
        activity.playerViewModel.resetSelection()
    }
}
