/*
 * Checks that ColorQuantizer reduces a buffer of RGB pixels to a 256-entry colour map and that
 * searchIndex finds, for each input colour, an entry within 2 of it in every channel.
 */
package image.quantize;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColorQuantizerTest {

    @Test
    public void quantizesPixelsToAColourMapAndFindsEachColoursIndex() {
        int[][] colours = {{250, 10, 10}, {10, 10, 250}, {20, 240, 20}};
        // 3000 pixels of three bytes each, cycling through the three colours so each appears 1000
        // times.
        byte[] pixels = new byte[3 * 3000];
        for (int p = 0; p < 3000; p++) {
            for (int c = 0; c < 3; c++) {
                pixels[3 * p + c] = (byte) colours[p % 3][c];
            }
        }
        ColorQuantizer quantizer = new ColorQuantizer(pixels, pixels.length, 10);
        byte[] map = quantizer.quantize();
        // 256 colours times 3 bytes each gives 768.
        assertEquals(768, map.length);
        for (int[] colour : colours) {
            int index = quantizer.searchIndex(colour[0], colour[1], colour[2]);
            for (int c = 0; c < 3; c++) {
                // Masking with 255 turns the signed byte back into 0 to 255 before the comparison
                // within 2.
                assertEquals(colour[c], map[3 * index + c] & 255, 2);
            }
        }
    }
}
