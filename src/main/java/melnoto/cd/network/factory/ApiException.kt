package melnoto.cd.network.factory

/** A server answer that is not a success, carrying the text to show. */
class ApiException(message: String) : RuntimeException(message)
