package app.text;

import com.twitter.twittertext.Regex;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Extracts URL entities from a string of text.
 */
public class EntityExtractor {

  /**
   * An entity found in the text, with its position and type.
   */
  public static class TextEntity {

    public static enum EntityType {
      URL,
      HASHTAG,
      MENTION,
      CASHTAG
    }

    /**
     * Offsets index the source text: start inclusive, end exclusive, as Matcher reports them.
     */
    public int start;
    public int end;
    public final String text;
    public final EntityType type;

    public TextEntity(int start, int end, String text, EntityType type) {
      this.start = start;
      this.end = end;
      this.text = text;
      this.type = type;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof TextEntity)) return false;

      TextEntity that = (TextEntity) o;

      return this.type.equals(that.type)
          && this.start == that.start
          && this.end == that.end
          && this.text.equals(that.text);
    }

    /**
     * Sums exactly the fields equals compares, so equal entities hash equal.
     */
    @Override public int hashCode() {
      int result = type.hashCode();
      result += text.hashCode();
      result += start;
      result += end;
      return result;
    }

    @Override public String toString() {
      return text + "(" + type + ") [" + start + "," + end + "]";
    }
  }

  public boolean domainMode = true; // when true, URLs without a protocol are extracted as well

  public EntityExtractor() {

  }

  /**
   * Extract URLs from text
   *
   * @param text input text
   * @return List of extracted entities
   */

  public List<TextEntity> extract(String text) {
    // Quick pre-check: without a '.' (domainMode) or ':' no URL can match, so the regex is
    // skipped. Null or empty text gives an immutable empty list.
    if (text != null && text.length() != 0 && text.indexOf(domainMode ? '.' : ':') != -1) {
      List<TextEntity> result = new ArrayList<>();
      Matcher matcher = Regex.VALID_URL.matcher(text);
      while (matcher.find()) {
        // In twitter-text's VALID_URL, group 4 is the protocol. Matches without one are kept only
        // in domainMode, and only if group 2 does not match the invalid-start pattern.
        if (matcher.group(4) == null) {
          if (!domainMode || Regex.INVALID_URL_WITHOUT_PROTOCOL_MATCH_BEGIN.matcher(matcher.group(2)).matches()) {
            continue;
          }
        }

        String url = matcher.group(3);
        int start = matcher.start(3);
        int end = matcher.end(3);

        // cut the URL down to the part matched by the short URL pattern
        Matcher tldMatcher = Regex.VALID_TCO_URL.matcher(url);
        // The end is recomputed from the shortened length, so the offsets still point into the
        // original text.
        if (tldMatcher.find()) {
          url = tldMatcher.group();
          end = start + url.length();
        }

        result.add(new TextEntity(start, end, url, TextEntity.EntityType.URL));

      }
      return result;
    }
    return Collections.emptyList();
  }
}
