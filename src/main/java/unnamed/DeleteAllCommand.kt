/*
 * Command that clears an EditBuffer by replacing the range from 0 to its length with nothing;
 * every instance compares equal.
 */
package unnamed

class DeleteAllCommand : ResultCallback5 {
  override fun onEvent(buffer: EditBuffer) {
    buffer.replace(0, buffer.length, "")
  }

  override fun equals(other: Any?): kotlin.Boolean = other is DeleteAllCommand

  override fun hashCode(): kotlin.Int = DeleteAllCommand::class.hashCode()

  override fun toString(): String = "DeleteAllCommand()"
}
