/*
 * Round-trips a publish draft through ObjectFileUtils in external storage and checks that deleting
 * it removes the file. It then writes a serialized java.io.File with a plain ObjectOutputStream, a
 * class the reader does not accept, and expects null in place of an object.
 */
package com.belnevio.sports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.yb.ballworld.information.ui.home.bean.PublishVideoDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ObjectFileUtilsTest {

    /** A draft is written, read back, and deleted; a file holding a class off the allow-list reads as null. */
    @Test
    public void draftRoundTripAndAllowList() throws Exception {
        ObjectFileUtils.writeObjectToFile("draft.obj", new PublishVideoDataBean());
        assertTrue(ObjectFileUtils.readObjectFromFile("draft.obj") instanceof PublishVideoDataBean);
        ObjectFileUtils.deleteFile("draft.obj");
        // The name resolves against the external storage root, where the utility keeps its files.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "draft.obj").exists());

        // This file is written directly rather than through writeObjectToFile, so it holds an
        // object of a class the reader refuses.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "other.obj")))) {
            out.writeObject(new File("x"));
        }
        assertNull(ObjectFileUtils.readObjectFromFile("other.obj"));
    }
}
