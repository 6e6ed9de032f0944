// Stand-in for the Xiri TV voice SDK's ISceneListener (com.iflytek.xiri, not served): the voice
// service asks the scene for its commands (a JSON text) and hands over the command it matched.
package com.iflytek.xiri.scene;

import android.content.Intent;

public interface ISceneListener {
    void onExecute(Intent intent);

    String onQuery();
}
