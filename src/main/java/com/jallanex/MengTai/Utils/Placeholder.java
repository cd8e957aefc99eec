/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.jallanex.MengTai.Utils;

public class Placeholder {
}
