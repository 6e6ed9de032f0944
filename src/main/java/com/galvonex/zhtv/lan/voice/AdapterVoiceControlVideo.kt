/*
 * Gives every IVoiceControlVideo method except release an empty body, so a subclass overrides only
 * the commands its target app supports and the rest do nothing. release stays abstract and each
 * subclass must supply it.
 */
package com.galvonex.zhtv.lan.voice

abstract class AdapterVoiceControlVideo: IVoiceControlVideo {

    override fun backHome() {
    }

    override fun episodeVideo(name: String, category: String, episode: Int) {
    }

    override fun fastForward(duration: Long){
    }

    override fun fastRewind(duration: Long){
    }

    override fun fullPlay(){
    }

    override fun nextVideo(){
    }

    override fun openSearch(){
    }

    override fun parseControl(type: String?, json: String?) {
    }

    override fun preVideo(){
    }

    override fun playIndex(index: Int){
    }

    override fun quit() {
    }

    override fun searchVideo(value: String){
    }

    override fun videoPause(){
    }

    override fun videoPlay(){
    }
}
