/*
 * Wraps a Config of camera2 capture request options as a ReadableConfig. The Builder collects
 * options in a MutableOptionsBundle, either one key at a time or by copying from an existing
 * Config, and build wraps the bundle through OptionsBundle.from.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;

public class CaptureRequestOptions implements ReadableConfig {

    private final Config captureOptions;

    public CaptureRequestOptions(@NonNull Config config) {
        captureOptions = config;
    }

    @NonNull
    @Override
    public Config getConfig() {
        return captureOptions;
    }

    /**
     * A Builder of {@link CaptureRequestOptions}.
     */
    public static final class Builder implements ExtendableBuilder<CaptureRequestOptions> {

      private final MutableOptionsBundle mutableOptions = MutableOptionsBundle.create();

      @NonNull
      @Override
      public MutableConfig getMutableConfig() {
        return mutableOptions;
      }

      @NonNull
      public static CaptureRequestOptions.Builder from(@NonNull Config config) {
        final CaptureRequestOptions.Builder builder = new CaptureRequestOptions.Builder();
        // Only options whose ids start with this prefix are copied, so other entries in config are
        // left behind.
        config.findOptions("camera2.captureRequest.option.",
                     (option) -> copyOption(builder, config, option));
        return builder;
      }

      /**
       * Copies one option along with its priority from config; returning true lets findOptions go
       * on to the next match, so every option with the prefix is copied.
       */
      private static boolean copyOption(@NonNull CaptureRequestOptions.Builder builder, @NonNull Config config,
              @NonNull Config.Option<?> option) {
        // The cast to Option<Object> is needed because the wildcard type cannot be passed to
        // insertOption together with the retrieved value.
        @SuppressWarnings("unchecked")
        final Config.Option<Object> objectOpt = (Config.Option<Object>) option;

        builder.getMutableConfig()
            .insertOption(objectOpt, config.getOptionPriority(objectOpt),
                    config.retrieveOption(objectOpt));
        return true;
      }

      /**
       * Sets the value of a capture request option.
       * @param key the capture request key
       * @param value the value to set
       * @param <ValueT> option value type
       * @return itself
       */
      @NonNull
      public <ValueT> Builder setCaptureRequestOption(@NonNull CaptureRequest.Key<ValueT> key,
          @NonNull ValueT value) {
        // Turns the CaptureRequest key into a config option, so setting the same key twice
        // overwrites the earlier value in the bundle.
        Config.Option<ValueT> valueOpt =
            Camera2ImplConfig.createCaptureRequestOption(key);
        // This overload takes no priority argument, unlike the copy in copyOption, which keeps the
        // source's priority.
        mutableOptions.insertOption(valueOpt, value);
        return this;
      }

      @NonNull
      public CaptureRequestOptions build() {
        return new CaptureRequestOptions(OptionsBundle.from(mutableOptions));
      }
    }
}
