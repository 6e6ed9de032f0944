package com.belvira.icontrol.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvira.enzdlibrary.entity.ChannelEntity;

import org.junit.Test;

/** A channel state read back from the controller, applied to its channel. */
public class TransformationUtilTest {

    @Test
    public void switchingADimmerOffKeepsItsLevel() {
        ChannelEntity dimmer = new ChannelEntity();
        dimmer.setControlType(1);
        TransformationUtil.putState(dimmer, 60);

        TransformationUtil.putState(dimmer, 0);

        assertFalse(dimmer.isOpen());
        assertEquals(60, dimmer.getLight());
    }
}
