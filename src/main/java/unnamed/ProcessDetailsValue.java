package unnamed;

/** Process details: a process name, pid, importance and whether it is the default process. */
public final class ProcessDetailsValue extends ProcessDetails {
    /**
     * All fields are final; processName is null when the builder left it unset.
     */
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetailsValue(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }
}
