package app.catalogue

/** An error's connection state (ErrorInfo.ConnectionState) under the name the filter screen imports. */
typealias ConnectionState = ErrorInfo.ConnectionState
