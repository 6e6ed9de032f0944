/*
 * Callback that FullDuplexView fires once the input text has faded out and been cleared.
 */
package com.baidu.duer.modules.voicebar;

public interface OnVoiceInputDismissListener {

    void onDismiss();
}
