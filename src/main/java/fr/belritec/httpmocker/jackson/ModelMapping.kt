/*
 * Converts mock matcher definitions in both directions between the unnamed-package types and the
 * classes in the jackson model package. fromModel builds a Matcher and toModel builds a
 * RequestResponseMatcher. Each hands its request, response and error parts to private per-type
 * converters, which copy fields one to one and map header lists element by element.
 */
package fr.belritec.httpmocker.jackson

import fr.belritec.httpmocker.jackson.model.Header
import fr.belritec.httpmocker.jackson.model.Matcher
import fr.belritec.httpmocker.jackson.model.NetworkError
import fr.belritec.httpmocker.jackson.model.RequestDescriptor
import fr.belritec.httpmocker.jackson.model.ResponseDescriptor

import unnamed.Header2
import unnamed.NetworkError2
import unnamed.RequestDescriptor2
import unnamed.RequestResponseMatcher
import unnamed.ResponseDescriptor2

/**
 * The request is always converted, while response and error stay null when absent, so a matcher
 * may carry either one, both or neither.
 */
fun RequestResponseMatcher.fromModel() = Matcher(
    request = getRequest().fromModel(),
    response = response?.fromModel(),
    error = error?.fromModel()
)

fun Matcher.toModel() = RequestResponseMatcher(
    request = request.toModel(),
    response = response?.toModel(),
    error = error?.toModel()
)

private fun RequestDescriptor2.fromModel() = RequestDescriptor(
    exactMatch = if (exactMatch == true) exactMatch else null,
    protocol = protocol,
    method = method,
    host = host,
    port = port,
    path = path,
    headers = headers.map(Header2::fromModel),
    params = params,
    body = body
)

private fun RequestDescriptor.toModel() = RequestDescriptor2(
    exactMatch = exactMatch == true,
    protocol = protocol,
    method = method,
    host = host,
    port = port,
    path = path,
    headers = headers.map(Header::toModel),
    params = params,
    body = body
)

private fun Header2.fromModel() = Header(
    name = name,
    value = value
)

private fun Header.toModel() = Header2(
    name = name,
    value = value
)

private fun ResponseDescriptor2.fromModel() = ResponseDescriptor(
    delay = delay,
    code = code,
    mediaType = mediaType,
    headers = headers.map(Header2::fromModel),
    body = body,
    bodyFile = bodyFile
)

private fun ResponseDescriptor.toModel() = ResponseDescriptor2(
    delay = delay,
    code = code,
    mediaType = mediaType,
    headers = headers.map(Header::toModel),
    body = body,
    bodyFile = bodyFile
)

private fun NetworkError2.fromModel() = NetworkError(
    exceptionType = exceptionType,
    message = message
)

private fun NetworkError.toModel() = NetworkError2(
    exceptionType = exceptionType,
    message = message
)
