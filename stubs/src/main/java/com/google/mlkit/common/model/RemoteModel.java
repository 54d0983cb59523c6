package com.google.mlkit.common.model;

/** Stand-in for ML Kit's remote model: its backend name and hash. */
public class RemoteModel {
    private final String name;
    private final String hash;

    public RemoteModel(String name, String hash) {
        this.name = name;
        this.hash = hash;
    }

    public String getModelNameForBackend() {
        return name;
    }

    public String getModelHash() {
        return hash;
    }
}
