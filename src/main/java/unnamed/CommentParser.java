/*
 * Static helpers that bridge the project's ByteCursor to media3's Vorbis comment parsing.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.VorbisUtil;

import java.util.List;

/**
 * Reads Vorbis comment headers (also used by Opus) with media3's VorbisUtil.
 */
public final class CommentParser {
    /** Reads the comment header at the cursor's position and moves the cursor past it. */
    public static VorbisUtil.CommentHeader readCommentHeader(ByteCursor cursor, boolean hasMetadataHeader,
            boolean hasFramingBit) throws ParserException {
        // The wrapper reads cursor.data only up to cursor.limit. Starting it at the cursor's
        // position makes VorbisUtil read from there.
        ParsableByteArray bytes = new ParsableByteArray(cursor.data, cursor.limit);
        bytes.setPosition(cursor.position);
        // When VorbisUtil throws ParserException on a malformed header, the cursor is left where
        // it was.
        VorbisUtil.CommentHeader header = VorbisUtil.readVorbisCommentHeader(bytes, hasMetadataHeader, hasFramingBit);
        // Copying the wrapper's position back is what moves the cursor past the header.
        cursor.setPosition(bytes.getPosition());
        return header;
    }

    /** The metadata that "KEY=value" comments describe, or null when they describe none. */
    public static Metadata decodeMetadata(List<String> comments) {
        return VorbisUtil.parseVorbisComments(comments);
    }
}
