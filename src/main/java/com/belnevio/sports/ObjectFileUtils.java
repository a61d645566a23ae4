/*
 * Saves a PublishVideoDataBean to a file under the external storage root with Java serialization,
 * reads it back, and deletes it; every path is relative to
 * Environment.getExternalStorageDirectory(). Reading goes through an ObjectInputStream whose
 * resolveClass rejects any class that isExpectedClass refuses. I/O errors are printed and
 * swallowed: a failed write just stops, a failed read returns null, and delete only logs its
 * result.
 */
package com.belnevio.sports;

import android.os.Environment;

import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.information.ui.home.bean.PublishVideoDataBean;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class ObjectFileUtils<T> {

    /**
     * 删除本地文件
     */
    public static void deleteFile(String filePath) {
        // filePath is joined after "/"; if the file is not there, nothing happens and nothing is
        // logged.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + filePath);
        if (file.exists()) {
            boolean result = file.delete();
            Logan.e("===z", result ? "删除成功" : "删除失败");
        }
    }

    // 序列化对象写到本地文件
    public static void writeObjectToFile(String filePath, PublishVideoDataBean content) {
        File file = Environment.getExternalStorageDirectory();
        FileOutputStream fileOutputStream = null;
        try {
            // Replaces any existing file at that path; a missing parent directory raises
            // FileNotFoundException, which is printed and ignored.
            fileOutputStream = new FileOutputStream(file + "/" + filePath);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(content);
            // Closing the object stream flushes it, then closes the file stream under it.
            objectOutputStream.close();
            Logan.e("===z", "文件写入成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Still needed when writeObject throws before the object stream is closed; closing an
            // already closed FileOutputStream has no effect.
            closeQuietly(fileOutputStream);
        }
    }
    // 读取序列化的文件
    public static Object readObjectFromFile(String filePath) {
        // Stays null on any caught error, so a null return can mean a missing file, a rejected
        // class, a read error or a stored null.
        Object result = null;
        File file = Environment.getExternalStorageDirectory();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file + "/" + filePath);
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Called for each class descriptor in the stream, including field and array
                    // element types, before the class is loaded; the InvalidClassException is an
                    // IOException and lands in the catch below.
                    if (!isExpectedClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected serialized class");
                    }
                    return super.resolveClass(desc);
                }
            };
            result = objectInputStream.readObject();
            // Skipped when readObject throws; the finally block then closes the file stream.
            fileInputStream.close();
            objectInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileInputStream);
        }
        return result;
    }

    private static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 只允许反序列化 PublishVideoDataBean 所在包及 java.lang / java.util 中的类
    private static boolean isExpectedClass(String name) {
        String className = name;
        // Example: "[[Ljava.lang.String;" loses both "[", then "L" and ";", giving
        // "java.lang.String", which passes the java.lang. prefix check.
        if (className.startsWith("[")) {
            while (className.startsWith("[")) {
                className = className.substring(1);
            }
            if (className.startsWith("L") && className.endsWith(";")) {
                className = className.substring(1, className.length() - 1);
            } else {
                // A one-letter element type such as "I" is a primitive array and passes; any other
                // array form is refused.
                return className.length() == 1;
            }
        }
        String beanName = PublishVideoDataBean.class.getName();
        // Keeps the trailing dot, so with "com.yb.ballworld.information.ui.home.bean." subpackages
        // pass but a package that only shares the leading characters does not.
        String beanPackage = beanName.substring(0, beanName.lastIndexOf('.') + 1);
        return className.startsWith(beanPackage)
                || className.startsWith("java.lang.")
                || className.startsWith("java.util.");
    }

}
