/*
 * Gives the JSON parser the full generic type of the cached map of string keys to DnsRecord lists.
 */
package com.vallenix.horizon.base.datasource

import com.google.gson.reflect.TypeToken
import dns.HttpDnsResolver

class CacheJsonTypeToken: TypeToken<Map<String, List<HttpDnsResolver.DnsRecord>>>()
