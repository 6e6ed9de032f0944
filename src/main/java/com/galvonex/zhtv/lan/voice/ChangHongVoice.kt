/*
 * Registers the live-play screen's channel-switch and exit phrases with an iflytek Xiri Scene and
 * carries out a command when the voice service reports a match. onQuery returns the command table
 * as JSON only while in the foreground. onExecute routes the intent to onExecuteVoice, which
 * checks the scene and command extras, then switches channel or finishes LivePlayActivity3 and
 * replies through Feedback. Lifecycle events toggle isForeground, and ON_DESTROY releases the
 * scene and detaches the observer.
 */
package com.galvonex.zhtv.lan.voice

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.iflytek.xiri.Feedback
import com.iflytek.xiri.scene.ISceneListener
import com.iflytek.xiri.scene.Scene
import com.galvonex.zhtv.lan.activity.LivePlayActivity3
import com.galvonex.zhtv.lan.utils.ActivityUtils
import com.galvonex.zhtv.lan.utils.AppUtils
import com.galvonex.zhtv.lan.utils.Utils

class ChangHongVoice(context: Context) : LifecycleEventObserver {

    private val TAG = ChangHongVoice::class.java.simpleName
    private val PRE_STR = "previous"
    private val NEXT_STR = "next"
    private val EXIT_STR = "exit"
    private var scene: Scene?
    private var feedback: Feedback?
    private var isForeground: Boolean = true


    init {
        scene = Scene(context)
        feedback = Feedback(context)
        scene!!.init(object : ISceneListener {
            override fun onExecute(intent: Intent?) {
                intent?.let(::onExecuteVoice)
            }
            // Returns an empty string while stopped, so no commands are offered then.
            override fun onQuery(): String = if (isForeground) createLiveSwitchChannelQuery() else ""
        })
    }

    private fun createExitJSON(): JSONArray {
        return JSONArray().apply {
            add("退出直播")
            add("关闭直播")
        }
    }

    /**
     * Builds {"_scene": "<package>:LivePlayActivity3", "_commands": {"previous": [...], "next":
     * [...], "exit": [...]}}. The command keys are the same constants onExecuteVoice compares
     * _command against, so both must stay in step.
     */
    private fun createLiveSwitchChannelQuery(): String {
        val main = JSONObject().apply {
            put("_scene", AppUtils.getAppPackageName() + ":LivePlayActivity3")
            put("_commands", JSONObject().apply {
                put(PRE_STR, createPreviousChannelJSON())
                put(NEXT_STR, createNextChannelJSON())
                put(EXIT_STR, createExitJSON())
            })
        }
        return main.toString()
    }

    private fun createNextChannelJSON(): JSONArray {
        return JSONArray().apply {
            add("切换下一台")
            add("下一台")
            add("播放下一台")
            add("换下一台")
            add("切换下一个频道")
            add("切换下一频道")
            add("下一个频道")
            add("播放下一个频道")
            add("播放下一频道")
            add("换下一个频道")
        }
    }

    private fun createPreviousChannelJSON(): JSONArray {
        return JSONArray().apply {
            add("切换上一台")
            add("上一台")
            add("播放上一台")
            add("换上一台")
            add("切换上一个频道")
            add("切换上一频道")
            add("上一个频道")
            add("播放上一个频道")
            add("播放上一频道")
            add("换上一个频道")
        }
    }

    private fun exitLive() {
        val act = ActivityUtils.getCurrentActivity()
        // Acts only when the current activity is the live player; otherwise nothing is finished
        // and no reply is given.
        if (act != null && act is LivePlayActivity3) {
            act.finish()
            feedback("好的")
        }
    }

    private fun onExecuteVoice(intent: Intent) {
        // begin is called with every incoming intent, even when the command is then ignored
        // because the app is in the background.
        feedback?.begin(intent)
        if (!isForeground) return
        // The scene string must match the one built in createLiveSwitchChannelQuery exactly.
        if (intent.hasExtra("_scene") && intent.getStringExtra("_scene") ==  AppUtils.getAppPackageName() + ":LivePlayActivity3") {
            if (intent.hasExtra("_command")) {
                if (intent.getStringExtra("_command") == PRE_STR) {
                    switchLiveChannel("turn_previous")
                } else if (intent.getStringExtra("_command") == NEXT_STR) {
                    switchLiveChannel("turn_next")
                } else if (intent.getStringExtra("_command") == EXIT_STR) {
                    exitLive()
                }
            }
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP delivers the intent to an existing LivePlayActivity3 instead of
     * creating another one. channelnum carries turn_previous or turn_next. NEW_TASK is needed
     * because the start comes from the application context.
     */
    private fun switchLiveChannel(msg: String) {
        val act = Utils.getApp()
        val aIntent = Intent(Utils.getApp(), LivePlayActivity3::class.java)
        aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        aIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        aIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        aIntent.putExtra("channelnum", msg)
        act.startActivity(aIntent)
        feedback("好的")
    }

    fun feedback(msg: String) {
        if (!msg.isNullOrBlank() && feedback != null) {
            // When Feedback has no package yet, because no voice intent has been passed to begin,
            // a fixed call intent is passed to begin before replying.
            if (feedback?.mPackageName == null) {
                val intent = Intent("tv.yuyin.app.CALL")
                intent.putExtra("pkgname", "com.changhong.aios")
                feedback?.begin(intent)
            }
            feedback?.feedback(msg, 2 + 1)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            isForeground = true
            return
        }

        if (event == Lifecycle.Event.ON_STOP) {
            isForeground = false
            return
        }

        // After this, scene and feedback are null, so later feedback calls do nothing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            scene?.release()
            scene = null
            feedback = null
            try {
                source.lifecycle.removeObserver(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
