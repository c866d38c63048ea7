package optimization;

import com.bravara.zuhauseplus.data.quatato.model.OptimizationContent;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import timber.log.Timber;

/**
 * Reads the next-best-action payloads of Quatato answers: the Gson instance for the optimization
 * JSON and the decoder of the Base64 asset content.
 */
public final class OptimizationParser {
    public final Gson gson;
    public final ContentDecoder decoder = new ContentDecoder();

    public OptimizationParser(Gson gson) {
        this.gson = gson;
    }

    /** The parsed content of an interaction path's optimization, as it is dispatched. */
    public static OptimizationContent prepareContent(String interactionPath, OptimizationContent content) {
        Timber.d("Optimization content for %s: %s", interactionPath, content);
        return content;
    }

    /** Decodes Base64 text to the UTF-8 text it carries; undecodable input throws IllegalArgumentException. */
    public static final class ContentDecoder {
        public String decode(String content) {
            return new String(Base64.getDecoder().decode(content), StandardCharsets.UTF_8);
        }
    }
}
