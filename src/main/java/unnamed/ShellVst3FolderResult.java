/*
 * Singleton schema for folder results, named shell_vst3_plugin_folder_result with id 2020, that
 * inherits everything from FolderResultSchema and adds no parameters of its own. It reports itself
 * as a folder and creates ShellVst3FolderNode instances as its nodes.
 */
package unnamed;

import java.util.List;

public class ShellVst3FolderResult extends FolderResultSchema {
    public static final ShellVst3FolderResult INSTANCE;
    static {
        // Built once in the static initializer; the private constructor keeps it the only
        // instance.
        INSTANCE = new ShellVst3FolderResult();
    }

    private ShellVst3FolderResult() {
        super("shell_vst3_plugin_folder_result", 2020);
    }

    @Override
    public void define() {
        inheritFrom(FolderResultSchema.INSTANCE);
    }

    @Override
    protected void collectParameters(List parameters) {
        // Only the inherited parameters are collected.
        super.collectParameters(parameters);
    }

    @Override
    public void finishDefinition() {
        super.finishDefinition();
    }

    @Override
    public Class getNodeClass() {
        return ShellVst3FolderNode.class;
    }

    protected ShellVst3FolderNode newShellFolder() {
        return new ShellVst3FolderNode();
    }

    @Override
    public boolean isFolder() {
        return true;
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode() {
        // Node creation goes through newShellFolder, which subclasses can override.
        return newShellFolder();
    }

}
