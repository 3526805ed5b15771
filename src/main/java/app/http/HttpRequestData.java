/*
 * Describes an outgoing HTTP request as a Message with attributes, call, content, method and URL.
 * It is also a coroutine scope whose context comes from its call.
 */
package app.http;

import io.ktor.http.Url;

import kotlinx.coroutines.d0_2;

import protocol.Message;
import protocol.RequestMethod;

public interface HttpRequestData extends Message, d0_2 {
    io.ktor.util.b_2 getAttributes();

    io.ktor.client.call.e_2 getCall();

    io.ktor.http.content.e_2 getContent();

    RequestMethod getMethod();

    Url getUrl();
    /**
     * The request has no context of its own; each call reads it again from getCall(), so it
     * follows the call's context.
     */
    @Override
    default kotlin.coroutines.h getCoroutineContext() {
        return this.getCall().getCoroutineContext();
    }
}
