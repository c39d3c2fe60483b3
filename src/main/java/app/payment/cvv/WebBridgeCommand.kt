package app.payment.cvv

/**
 * Defines a command to execute on webapp
 */
internal interface WebBridgeCommand {
    /**
     * The name of the action
     */
    val name: String

    /**
     * The parameters that the action needs
     */
    val params: Map<String, Any?>
}
