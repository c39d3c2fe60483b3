package app.settings

/** A catalogue link's query filters (path, colorCodes, sizeCodes, sort, flagCodes, priceRanges) under the name the deep-link handlers use. */
typealias PathParameters = UriListenerParameters
