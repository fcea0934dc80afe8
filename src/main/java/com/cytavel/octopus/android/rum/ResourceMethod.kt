/*
 * HTTP request methods that a resource can be recorded with.
 */
package com.cytavel.octopus.android.rum

enum class ResourceMethod {
    POST, GET, HEAD, PUT, DELETE, PATCH, TRACE, OPTIONS, CONNECT
}
