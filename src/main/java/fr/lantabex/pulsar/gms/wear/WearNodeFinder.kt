/*
 * Looks up the currently connected Wear OS nodes and caches them in connectedNodes, replacing the
 * previous result on each successful lookup.
 */
package fr.lantabex.pulsar.gms.wear

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import timber.log.Timber
import unnamed.NodeFinderContract

class WearNodeFinder : NodeFinderContract {

  val connectedNodes = mutableListOf<Node>()

  private fun fetchConnectedNodes(activity: Activity): Task<MutableList<Node>> {
    return Wearable.getNodeClient(activity).connectedNodes
  }

  fun findConnectedNodes(activity: Activity, onSuccessListener: (List<Node>) -> Unit) {

    Timber.d("Searching connected nodes ...")
    // Only success is handled: on failure the callback never runs and the cache keeps the old
    // nodes. The listener receives the shared mutable list itself, so a later lookup changes what
    // it holds.
    fetchConnectedNodes(activity).addOnSuccessListener { nodes: MutableList<Node> ->
      connectedNodes.clear()
      connectedNodes.addAll(nodes)
      Timber.d("founded Nodes ${connectedNodes.map { node -> node.displayName }}")
      onSuccessListener(connectedNodes)
    }
  }
}
