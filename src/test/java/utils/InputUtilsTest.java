/*
 * Pins InputUtils' validators with valid inputs and near misses.
 */
package utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputUtilsTest {

    @Test
    public void mobileNumbers() {
        assertTrue(InputUtils.isMobile("13712345678"));
        // A second digit of 2 or only ten digits fails, and null gives false rather than an
        // exception.
        assertFalse(InputUtils.isMobile("12712345678"));
        assertFalse(InputUtils.isMobile("1371234567"));
        assertFalse(InputUtils.isMobile(null));
    }

    @Test
    public void landlinesForTypeOneAndMobilesOtherwise() {
        // Type "1" wants a landline whose area code starts with zero and has three or four digits,
        // so a mobile is rejected. Type "2" accepts a mobile.
        assertTrue(InputUtils.isTelephone("1", "028-85551234"));
        assertTrue(InputUtils.isTelephone("1", "0931-8555123"));
        assertFalse(InputUtils.isTelephone("1", "28-85551234"));
        assertFalse(InputUtils.isTelephone("1", "13712345678"));
        assertTrue(InputUtils.isTelephone("2", "13712345678"));
    }

    @Test
    public void emails() {
        assertTrue(InputUtils.isEmail("office@media.gov.cn"));
        assertFalse(InputUtils.isEmail("office@media"));
        assertFalse(InputUtils.isEmail("office media@gov.cn"));
    }

    @Test
    public void idNumbersNeedEighteenCharactersAndTheirCheckCharacter() {
        // A lowercase x passes as the check character, while a different last character, seventeen
        // characters or a letter inside all fail.
        assertTrue(InputUtils.isIdCard("11010519491231002X"));
        assertTrue(InputUtils.isIdCard("11010519491231002x"));
        assertFalse(InputUtils.isIdCard("110105194912310021"));
        assertFalse(InputUtils.isIdCard("11010519491231002"));
        assertFalse(InputUtils.isIdCard("1101051949123100A2"));
    }
}
