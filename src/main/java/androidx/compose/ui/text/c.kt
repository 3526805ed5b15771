package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.savedstate.serialization.SavedStateConfig_androidKt

import http.ContentTypes
import http.HeaderNames
import http.UrlCodec

import functions.OneArgFunction

import io.ktor.client.plugins.contentnegotiation.f
import io.ktor.client.plugins.g
import io.ktor.client.plugins.h0_2
import io.ktor.client.plugins.l_2
import io.ktor.client.plugins.logging.j
import io.ktor.client.plugins.u0_2
import io.ktor.serialization.kotlinx.e_2

import kotlin.Pair

import network2.ClientSetupBlock
import patterns.Pattern
import serializers.SerializationSupport

/**
 * Picks the branch by index a. Each branch casts the argument to the type it expects, so passing
 * the wrong type throws ClassCastException.
 */
class c(@JvmField val a: Int) : OneArgFunction {
    override fun invoke(o1: Any?): Any? {
        when (a) {
            0 -> {
                return SaversKt.C(o1)
            }
            1 -> {
                return SaversKt.h(o1)
            }
            2 -> {
                return SaversKt.r(o1)
            }
            3 -> {
                return SaversKt.x(o1)
            }
            4 -> {
                return SaversKt.t(o1)
            }
            5 -> {
                return SaversKt.s(o1)
            }
            6 -> {
                return SaversKt.R(o1)
            }
            7 -> {
                return SaversKt.z(o1)
            }
            8 -> {
                return SaversKt.H(o1)
            }
            9 -> {
                return SaversKt.f(o1)
            }
            10 -> {
                return SaversKt.q(o1)
            }
            11 -> {
                return Savers_androidKt.e(o1)
            }
            12 -> {
                return Savers_androidKt.c(o1)
            }
            13 -> {
                return Savers_androidKt.a(o1)
            }
            14 -> {
                return FontFamilyResolverImpl.c(o1 as TypefaceResult.Immutable)
            }
            15 -> {
                return FontFamilyResolverImpl.b(o1 as TypefaceResult.Immutable)
            }
            16 -> {
                return FontListFontFamilyTypefaceAdapter.a(o1 as TypefaceRequest)
            }
            17 -> {
                return TextFieldValue.b(o1)
            }
            18 -> {
                return SavedStateConfig_androidKt.a(o1 as List<*>)
            }
            19 -> {
                return Pattern.firstCharFunction(o1 as Char?)
            }
            20 -> {
                return Pattern.secondCharFunction(o1 as Char?)
            }
            21 -> {
                return Pattern.secondCharFunction(o1 as Char?)
            }
            22 -> {
                return Pattern.firstCharFunction(o1 as Char?)
            }
            23 -> {
                // groups 2 and 4 of the match, empty where a group did not match
                val match = o1 as MatchResult
                val groups = match.groups
                // groups[4] needs a pattern with at least four groups. Fewer groups makes the
                // lookup throw rather than fall back to the empty string.
                val key = groups[2]?.value ?: ""
                val value = groups[4]?.value ?: ""
                return Pair(key, value)
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val cookie = o1 as Pair<Any?, Any?>
                // The second element must be a String. A null or any other type throws here before
                // the quote check.
                val value = cookie.second as String
                // a value that starts and ends with a quote is replaced
                return if (kotlin.text.a0_2.v(value, "\"", false) && kotlin.text.a0_2.m(value, "\"", false)) {
                    cookie.copy(second = kotlin.text.b0_2.O(value))
                } else {
                    cookie
                }
            }
            25 -> {
                val pair = o1 as Pair<*, *>
                val key = UrlCodec.encode(pair.first as String, true)
                // A null second yields only the encoded key with no "=". A non-String second is
                // encoded through toString(), so ("n", 5) encodes "n" and "5".
                return if (pair.second != null) key + "=" + UrlCodec.encode(pair.second.toString(), true) else key
            }
            26 -> {
                val pair = o1 as Pair<*, *>
                // This is the same layout as branch 25 but without encoding, e.g. ("q", 1) gives
                // "q=1". A null second returns first unchanged, which may itself be null.
                val first = pair.first as String?
                return if (pair.second != null) "$first=${pair.second}" else first
            }
            27 -> {
                // HTTP client setup: installs the plugins with their configuration blocks
                val config = o1 as io.ktor.client.b_2
                // The content negotiation block is branch 28 of a new c.
                config.a(io.ktor.client.plugins.contentnegotiation.d.d_3, c(28))
                // No branch is listed for index 29, so this object runs the else branch (default
                // request). Renumbering branches changes which setup runs.
                val defaultRequest = c(29)
                config.a(g.b, l_2(defaultRequest, 1))
                config.a(u0_2.b, ClientSetupBlock(0))
                config.a(h0_2.c_3, ClientSetupBlock(1))
                config.a(j.c_3, ClientSetupBlock(2))
                return Unit
            }
            28 -> {
                // registers the JSON converter for content negotiation
                val settings = o1 as io.ktor.client.plugins.contentnegotiation.b_2
                val format = SerializationSupport.buildFormat(ClientSetupBlock(4))
                val contentType = ContentTypes.json
                val converter = e_2(format)
                val matcher = if (contentType.matches(contentType)) {
                    f.a
                } else {
                    com.bumptech.glide.g(contentType, 5)
                }
                val registration = io.ktor.client.plugins.contentnegotiation.a_2(converter, contentType, matcher)
                // This appends, so earlier registrations in settings.b stay ahead of this one.
                settings.b.add(registration)
                return Unit
            }
            else -> {
                // default request: base URL and content type header
                val request = o1 as io.ktor.client.plugins.e_2
                // The base URL and the content type header are set before ClientSetupBlock(3)
                // runs, so that block sees both already in place.
                io.ktor.http.c.b(request.b, "https://service.example/")
                val contentType = ContentTypes.json
                val headers = request.a()
                headers.j(HeaderNames.contentType, contentType.toString())
                val block = ClientSetupBlock(3)
                block.invoke(request.a)
                return Unit
            }
        }
    }
}
