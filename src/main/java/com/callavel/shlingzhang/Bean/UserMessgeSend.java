/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.callavel.shlingzhang.Bean;

public class UserMessgeSend {
}
