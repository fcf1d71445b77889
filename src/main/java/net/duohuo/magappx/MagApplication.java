/*
 * Sets up the image library and the shared services once per process, before any activity runs.
 */
package net.duohuo.magappx;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.dialog.ToastDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The start: Fresco without native code, and the instances that Ioc.get hands out.
 */
public class MagApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Each setting picks the Java path: buffer memory chunks, the Java transcoder, and native
        // code disabled.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);

        // Registered here, before any screen is created, since Ioc.get gives null for a type never
        // registered; each type holds one shared instance.
        Ioc.register(Context.class, this);
        // Messages from CommentActivity and PicUploadLayout go through this toast dialog.
        Ioc.register(IDialog.class, new ToastDialog());
        Ioc.register(UserPreference.class, new UserPreference(this));
        Ioc.register(FileUploader.class, new FileUploader(this));
    }
}
