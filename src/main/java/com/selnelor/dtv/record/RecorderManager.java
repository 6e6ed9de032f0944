/*
 * Abstract factory and registry for Recorder objects: create, destroy and list them.
 */
package com.selnelor.dtv.record;

import java.util.List;

public abstract class RecorderManager {

  public abstract Recorder createRecorder();

  public abstract int destroyRecorder(Recorder recorder);

  public abstract List<Recorder> getAllRecorders();
}
