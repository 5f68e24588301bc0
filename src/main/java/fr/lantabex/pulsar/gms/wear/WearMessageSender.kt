/*
 * Sends user parameters to connected Wear OS nodes. Each user is wrapped, the list is serialized
 * to a string, and its bytes go on the SEND_USERS path to every node that WearNodeFinder reports.
 * Sending starts only after the asynchronous node lookup succeeds.
 */
package fr.lantabex.pulsar.gms.wear

import android.app.Activity
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.domain.model.wear.WearPathType
import fr.lantabex.pulsar.sdk.domain.model.wear.WearUserParameters
import timber.log.Timber
import unnamed.JsonConverter
import unnamed.UserParametersLauncher

internal class WearMessageSender(
  private val wearConnection: WearNodeFinder,
  private val objectMapper: JsonConverter
) :
  UserParametersLauncher {

  override fun showUserParameters(activity: Activity, users: List<UserParameters>) {
    val wearParams = users.map { user -> WearUserParameters(user) }
    // Kotlin's toByteArray defaults to UTF-8, so the receiving side must decode with UTF-8.
    val message = objectMapper.serialize(wearParams).toByteArray()
    sendMessage2(activity, message, WearPathType.SEND_USERS.path)

  }

  /**
   * Nothing is sent if the lookup fails or finds no nodes. Either way, the caller gets no signal.
   */
  fun sendMessage2(activity: Activity, message: ByteArray, path: String) {
    wearConnection.findConnectedNodes(activity) { nodes: List<Node> ->
      sendToNodes(nodes, activity, message, path)
    }
  }

  private fun sendToNodes(
    nodes: List<Node>,
    activity: Activity,
    message: ByteArray,
    path: String
  ) {
    nodes.forEach { node ->
      sendToNode(node, activity, message, path)
    }
  }

  private fun sendToNode(node: Node, activity: Activity, message: ByteArray, path: String) {
    // The log shows the array's type and hash, not its contents.
    Timber.d("Sending message [$message] to ${node.id}")
    // The returned task is not observed, so the method returns before delivery.
    Wearable.getMessageClient(activity).sendMessage(node.id, path, message)
  }

}
