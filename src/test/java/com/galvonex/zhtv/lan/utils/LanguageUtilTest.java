/*
 * Checks that a language file whose entries lack their text leaves the launcher texts and version
 * stored earlier unchanged. Each parse writes the JSON into a new temporary file and passes it
 * with a version number to LanguageUtil. It then waits for the background read to finish before
 * the test reads the "multilingual" preferences store.
 */
package com.galvonex.zhtv.lan.utils;

import static com.galvonex.zhtv.lan.app.HotelScreens.awaitSingleThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language file the server hands out for a new version, stored for the screens' texts. */
@RunWith(RobolectricTestRunner.class)
public class LanguageUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The version argument is what the store should record as language_version when the file is
     * accepted. The first parse passes 1 and the second passes 2.
     */
    private void parse(String json, long version) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        LanguageUtil.INSTANCE.parseLanguageFile$zhtv_lan(file, version);
        awaitSingleThread(); // the file is read on the single background thread
    }

    @Test
    public void anIncompleteFileKeepsTheStoredTexts() throws Exception {
        // Both locales are present, and each lang field is a JSON string nested inside the JSON,
        // so this file is accepted and its English text ends up under launcher_language.
        parse("[{\"sign\":\"zh-rCN\",\"lang\":\"{\\\"launcher_activity\\\":{\\\"ad_count_down\\\":\\\"广告\\\"}}\"},"
                + "{\"sign\":\"en-rUS\",\"lang\":\"{\\\"launcher_activity\\\":{\\\"ad_count_down\\\":\\\"Ad\\\"}}\"}]", 1);
        SPUtils store = SPUtils.getInstance("multilingual");
        String texts = store.getString("launcher_language");
        assertTrue(texts, texts.contains("Ad"));

        // This entry has a sign but no lang. The assertions after it require that the texts and
        // version 1 from the first parse remain.
        parse("[{\"sign\":\"zh-rCN\"}]", 2);
        assertEquals(texts, store.getString("launcher_language"));
        assertEquals(1L, store.getLong("language_version"));
    }
}
