/*
 * Checks getParam on a CGI answer of "var key=value;" lines: it gives the value after the exact
 * key, and "" for an absent key or a null answer.
 */
package v4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Reading a camera's CGI answer, as the settings screen reads its flip, firmware and SD card. */
public class ParamStringParserTest {
    /**
     * "xflip=9" comes before "flip=3", so a match on a key's tail would read 9 for flip; sys_ver
     * keeps its quotes.
     */
    private static final String ANSWER =
            "var xflip=9;\r\nvar flip=3;\r\nvar sys_ver=\"48.1.2\";\r\nvar sdtotal=-1;";

    @Test
    public void readsTheWholeKeyNotAKeyEndingLikeIt() {
        assertEquals("3", ParamStringParser.INSTANCE.getParam(ANSWER, "flip="));
        assertEquals("\"48.1.2\"", ParamStringParser.INSTANCE.getParam(ANSWER, "sys_ver="));
        assertEquals("-1", ParamStringParser.INSTANCE.getParam(ANSWER, "sdtotal="));
    }

    @Test
    public void aMissingKeyOrAnswerGivesEmptyText() {
        assertEquals("", ParamStringParser.INSTANCE.getParam(ANSWER, "sdfree="));
        assertEquals("", ParamStringParser.INSTANCE.getParam(null, "flip="));
    }
}
