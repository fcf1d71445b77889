package net.duohuo.magappx.common.service.file;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

/**
 * Uploads a picture to the forum server, which answers with its attachment id as "aid".
 */
public class FileUploader {

    public static final String UPLOAD_URL = "https://app.forum.example/mag/core/v1/attachment/upload";

    private final Context context;

    public FileUploader(Context context) {
        this.context = context;
    }

    /**
     * The picture goes as a base64 form field "file", with the kind of upload as "type".
     */
    public void upload(Uri uri, String type, Task<Result> task) {
        byte[] picture;
        // The stream is closed even when reading fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            picture = Net.readAll(in);
        } catch (IOException | RuntimeException e) {
            task.onResult(Result.error("图片读取失败"));
            return;
        }
        Net.url(UPLOAD_URL)
                .param("type", type)
                .param("file", Base64.encodeToString(picture, Base64.NO_WRAP))
                .showProgress(false)
                .post(task);
    }
}
