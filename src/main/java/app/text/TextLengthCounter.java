package app.text;

import java.text.Normalizer;
import java.util.List;

public class TextLengthCounter {

  public int defaultWeight = 23;
  public int urlWeight = 23;

  public EntityExtractor extractor = new EntityExtractor();

  public TextLengthCounter() {

  }

  /**
   * Get the weighted length of the text, counting every URL with a fixed weight
   * @param text text to count the weighted length of
   *
   * @return Weighted length
   */
  public int weightedLength(String text) {
    // Normalise first so composed and decomposed forms count as the same number of code points.
    text = Normalizer.normalize(text, Normalizer.Form.NFC);

    int length = text.codePointCount(0, text.length());

    List<EntityExtractor.TextEntity> entities = extractor.extract(text);

    for(EntityExtractor.TextEntity entity : entities) {

      // Each URL's span is replaced by a fixed weight. For example, 40 code points holding a
      // 30-char URL give 40 - 30 + 23 = 33.
      length = length + entity.start - entity.end;

      String lowerText = entity.text.toLowerCase();

      length += lowerText.startsWith("https://") ? urlWeight : defaultWeight;
    }

    return length;
  }
}
