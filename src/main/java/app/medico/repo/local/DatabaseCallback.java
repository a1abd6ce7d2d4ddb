package app.medico.repo.local;

import c.x.i_2;

public class DatabaseCallback extends i_2.b_2 {

    @Override
    public void a(c.z.a.b_2 db) {
        // Only this hook logs; the other two overrides are empty.
        n.a.a.c("create");
    }

    @Override
    public void c(c.z.a.b_2 db) {

    }

    @Override
    public void b(c.z.a.b_2 db) {

    }
}
