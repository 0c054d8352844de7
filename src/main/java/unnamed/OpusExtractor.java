/*
 * Reads the header packets of an Ogg Opus stream. An OpusHead packet sets up the output format
 * once, as 48000 Hz Opus in an Ogg container with the channel count and initialization data taken
 * from that packet; the first OpusTags packet is parsed into metadata added to that format.
 * readHeaders returns false at the first packet that is neither, and headerRead, cleared by a seek
 * to the file start, lets the tags pass run only once.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.OpusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class OpusExtractor extends BaseExtractor {

  public static final byte[] HEAD_MAGIC =
      new byte[] {
        0x4F, 0x70, 0x75, 0x73, 0x48, 0x65, 0x61, 0x64 // OpusHead
      };

  public static final byte[] TAGS_MAGIC =
      new byte[] {
        0x4F, 0x70, 0x75, 0x73, 0x54, 0x61, 0x67, 0x73 // OpusTags
      };

  public boolean headerRead;

  /**
   * Peeks only: the cursor position is restored after reading, and fewer bytes left than the magic
   * length gives false.
   */
  public static boolean matchesMagic(ByteCursor buffer, byte[] magic) {
    if (buffer.bytesLeft() < magic.length) return false;

    int pos = buffer.position;
    byte[] array = new byte[magic.length];

    buffer.readBytes(array, 0, magic.length);
    buffer.setPosition(pos);

    return Arrays.equals(array, magic);
  }

  @Override
  public final long getDurationUs(ByteCursor packet) {
    byte[] data = packet.data;
    byte b1 = data[0];
    byte b2 = data.length > 1 ? data[1] : 0;

    // The result is a sample count despite the name: a 20000 µs packet at sampleRate 48000 gives
    // 960.
    return sampleRate * OpusUtil.getPacketDurationUs(new byte[] {b1, b2}) / 1000000L;
  }

  @Override
  public final boolean readHeaders(ByteCursor buffer, long position, SetupData output)
      throws ParserException {

    if (matchesMagic(buffer, HEAD_MAGIC)) {
      byte[] data = Arrays.copyOf(buffer.data, buffer.limit);

      // Byte 9 follows the 8-byte magic and the version byte; masking reads it as 0 to 255.
      int channelCount = data[9] & 0xFF;
      ArrayList initData = new ArrayList(OpusUtil.buildInitializationData(data));

      if ((AudioFormatHolder) output.format == null) {

        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.containerMimeType = MimeTypes.normalizeMimeType("audio/ogg");
        formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("audio/opus");
        formatBuilder.channelCount = channelCount;
        formatBuilder.sampleRate = 48000;
        formatBuilder.initializationData = initData;
        output.format = new AudioFormatHolder(formatBuilder);


          return true;
        }
    } else {
      boolean hasCommentHeader = matchesMagic(buffer, TAGS_MAGIC);
      AudioFormatHolder format = (AudioFormatHolder) output.format;
      if (!hasCommentHeader) {
        // A non-header packet arriving before any OpusHead throws here, since no format was built.
        Objects.requireNonNull(format);
        return false;
      }
      Objects.requireNonNull(format);
      if (!headerRead) {

        headerRead = true;

        // The 8 magic bytes are skipped so the comment header is read from its first field.
        buffer.skipBytes(8);

        Metadata result = CommentParser.decodeMetadata(
            ArrayUtils.asList((String[]) CommentParser.readCommentHeader(buffer, false, false).comments));

        if (result != null) {
          FormatBuilder formatBuilder = ((AudioFormatHolder) output.format).toBuilder();

          formatBuilder.metadata = result.copyWithAppendedEntriesFrom(((AudioFormatHolder) output.format).baseFormat);

          output.format = new AudioFormatHolder(formatBuilder);

          return true;
        }
      }
    }

    return true;
  }

  @Override
  public final void onSeek(boolean startOfFile) {
    super.onSeek(startOfFile);
    if (startOfFile) {
      headerRead = false;
    }
  }
}
