/*
 * Captures what test.main prints by swapping System.out for a UTF-8 stream over a buffer. It then
 * compares the whole output with the expected text, line breaks and labels included.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;

import com.talrobex.utli.test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Base64MainTest {

    @Test
    public void mainEncodesTheNumberAndDecodesItBack() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            test.main(new String[0]);
        } finally {
            // Restored in finally, so a throwing main cannot leave later tests printing into this
            // buffer.
            System.setOut(out);
        }
        assertEquals("加密前:13000000000 加密后:MTMwMDAwMDAwMDA=\n解密：13000000000\n", printed.toString("UTF-8"));
    }
}
