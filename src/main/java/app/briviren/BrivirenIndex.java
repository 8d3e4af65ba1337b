package app.briviren;

import java.util.LinkedHashMap;

public abstract class BrivirenIndex {

    /**
     * The articles by id, built once when the class loads in the order of ProgramRegistry; an id
     * with no content here is not found.
     */
    public static final LinkedHashMap<String, RifqArticle> articlesById = new LinkedHashMap<>(ProgramRegistry.programsById);
}
