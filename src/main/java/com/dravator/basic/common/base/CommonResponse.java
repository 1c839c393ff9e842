/*
 * A plain holder whose one public field MediaSendAuthCodeLogic fills with the answer's message.
 */
package com.dravator.basic.common.base;

/**
 * An answer that carries only the server's message.
 */
public class CommonResponse {
    public String _response;
}
